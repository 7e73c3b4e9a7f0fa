/*
 * Covers the ways of becoming a member: activating a pending registration from login, the phone
 * sign-up form, the e-mail form with its address pickers and zip lookup, the shared code screen,
 * and saving a pick-up point. Each test starts at login through startSignUp or openLogin and fills
 * views by ID. It then checks either the dialog messages, through takeDialog, or the member the
 * server stored, through AppHost.post. The helpers row, openLinks and pick reach views that sit in
 * lists or behind links, and they force layout where a list was never sized so that its rows
 * exist.
 */
package com.torraro.shopping.feature.authentication

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.feature.authentication.AuthSteps.awaitScreen
import com.torraro.shopping.feature.authentication.AuthSteps.codeTyped
import com.torraro.shopping.feature.authentication.AuthSteps.enterCode
import com.torraro.shopping.feature.authentication.AuthSteps.openLogin
import com.torraro.shopping.feature.authentication.AuthSteps.takeDialog
import com.torraro.shopping.feature.authentication.AuthSteps.tap
import com.torraro.shopping.feature.authentication.AuthSteps.type
import com.torraro.shopping.feature.authentication.accountinput.AccountInputFragment
import com.torraro.shopping.feature.authentication.accountinput.SignUpFragment
import com.torraro.shopping.feature.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val app = AppRule()

    /** Login, then its sign-up button, then the choice of [how] on the sign-up screen. */
    private fun startSignUp(activity: MainActivity, how: Int, screen: Int): Fragment {
        tap(openLogin(activity), R.id.btn_signup)
        tap(awaitScreen(activity, R.id.connectFragment), how)
        return awaitScreen(activity, screen)
    }

    /** Fills the phone sign-up form and sends it; returns the code screen. */
    private fun signUpByPhone(activity: MainActivity, phone: String): Fragment {
        val form = startSignUp(activity, R.id.btn_connect_phone, R.id.signUpFragment)
        type(form, R.id.et_first_name, "Pat")
        type(form, R.id.et_last_name, "Lee")
        type(form, R.id.et_email, "pat@example.com")
        type(form, R.id.et_phone, phone)
        type(form, R.id.et_pass, "patpass1")
        // Every field holds a valid value, so the tap goes straight on to the code screen.
        tap(form, R.id.btn_sign_up)
        return awaitScreen(activity, R.id.authenCodeInputFragment)
    }

    /** Row [index] of [list], laid out if its window has not done so yet. */
    private fun row(list: RecyclerView, index: Int): View {
        // Each poll first runs main-thread work that falls due within 100 ms of fake time, so
        // pending adapter updates and layout passes happen between checks.
        AppHost.waitFor("row $index") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A list that was never sized has no rows. Measuring it and laying it out at 1080 by
            // 1920 pixels makes the layout manager create the rows that fit.
            if (list.width == 0) {
                list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
            }
            // Rows outside the laid-out area stay null, so index must be one of the rows that fit
            // on screen.
            list.layoutManager!!.findViewByPosition(index) != null
        }
        // Looked up again here, because waitFor returns nothing.
        return list.layoutManager!!.findViewByPosition(index)!!
    }

    /** Taps each link of [text] in turn; returns the addresses they open. */
    private fun openLinks(activity: MainActivity, text: TextView) = (text.text as Spanned)
        .let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        .map { it.onClick(text); shadowOf(activity).nextStartedActivity.dataString }

    /**
     * Taps a field that opens a list dialog, finds that dialog by its tag and taps row index. The
     * tags differ from the field labels: for example, Choose Ward is the tag for the field refused
     * as Town.
     */
    private fun pick(activity: MainActivity, account: Fragment, field: Int, dialogTag: String, index: Int) {
        tap(account, field)
        // The dialog is looked up in the activity's fragment manager, not the form's child
        // manager, so AuthSteps' dialog helpers would not find it; if the tag is missing, the cast
        // throws.
        val dialog = activity.supportFragmentManager.findFragmentByTag(dialogTag) as DialogFragment
        AppHost.click(row(dialog.requireView().findViewById(R.id.rc_spinner), index))
    }

    @Test
    fun activatesARegistrationByItsId() {
        val activity = AppHost.launch().get()
        // A registration by e-mail begun earlier whose code was never entered.
        AppHost.post("api/fooddelivery/Registration/CheckEmail", "email" to "kai@example.com",
            "password" to StringUtils.stringSHA256Hash("kaipass1"), "fullname" to "Kai Mori")
        val login = openLogin(activity)
        type(login, R.id.edit_user_name, "kai@example.com")
        type(login, R.id.edit_password, "kaipass1")
        tap(login, R.id.btn_login)
        // Logging in with a registration whose code was never entered leads to a dialog that sends
        // the user to enter the code.
        assertEquals("Please enter the code we sent to activate your account.", takeDialog(login, R.id.btn_confirm))
        val mbc = awaitScreen(activity, R.id.MBCInputFragment)
        // The activation screen opens prefilled with the login ID.
        assertEquals("kai@example.com", mbc.requireView().findViewById<EditText>(R.id.edit_mbc_id).text.toString())
        tap(mbc, R.id.btn_next)
        val code = awaitScreen(activity, R.id.authenCodeInputFragment)
        enterCode(code, AppHost.lastCode("kai@example.com"))
        tap(code, R.id.btn_continue)
        tap(awaitScreen(activity, R.id.registerResultFragment), R.id.btn_back_previous_page)
        // Back at login, the remembered ID and password now sign the new member in.
        AppHost.waitFor("home as the new member") { AppSingleton.isLogged() && AuthSteps.dest(activity) == R.id.homeFragment }
        AppHost.waitFor("the member") { AppSingleton.user.value?.name == "Kai Mori" }
    }

    @Test
    fun signsUpWithAPhoneNumber() {
        val activity = AppHost.launch().get()
        val code = signUpByPhone(activity, "09066667777")
        enterCode(code, AppHost.lastCode("09066667777"))
        tap(code, R.id.btn_continue)
        awaitScreen(activity, R.id.userAddressFragment)
        assertTrue(AppSingleton.isLogged())
        // The phone number goes in the email field of Retail/login. A member carrying the form's
        // name and e-mail confirms what the sign-up stored.
        val member = AppHost.post("Retail/login", "email" to "09066667777", "password" to StringUtils.stringSHA256Hash("patpass1"))
        assertTrue(member, member.contains("\"fullname\":\"Pat Lee\"") && member.contains("\"email\":\"pat@example.com\""))
    }

    @Test
    fun theCodeScreenWantsSixRightDigitsAndAWaitBeforeResending() {
        val activity = AppHost.launch().get()
        val code = signUpByPhone(activity, "09066667777")
        // Five digits are refused before the code itself is checked.
        enterCode(code, "12345")
        tap(code, R.id.btn_continue)
        assertEquals(code.getString(R.string.key_please_input_code), takeDialog(code))
        val right = AppHost.lastCode("09066667777")
        // Six digits that surely differ from the code that was issued: 111111 if it is 000000, and
        // 000000 otherwise.
        enterCode(code, if (right == "000000") "111111" else "000000")
        tap(code, R.id.btn_continue)
        assertEquals("The code is incorrect.", takeDialog(code))
        // A wrong code clears the fields.
        assertEquals("", codeTyped(code))
        tap(code, R.id.ll_resend)
        // A resend made too soon is refused, and the issued code stays the same.
        assertTrue(takeDialog(code).startsWith("Please wait"))
        assertEquals(right, AppHost.lastCode("09066667777"))
        // A minute later the new code goes to the phone too.
        AppHost.post("dev/resendable")
        tap(code, R.id.ll_resend)
        // Polls until the code for this phone differs from the first one.
        AppHost.waitFor("the new code") { AppHost.lastCode("09066667777") != right }
    }

    @Test
    fun theSignUpFormChecksItsFieldsAndLinksItsTerms() {
        val activity = AppHost.launch().get()
        val form = startSignUp(activity, R.id.btn_connect_phone, R.id.signUpFragment) as SignUpFragment
        val button = form.requireView().findViewById<View>(R.id.btn_sign_up)
        // The button starts disabled and is enabled as soon as phone and password hold any text,
        // even an invalid password such as abc.
        assertFalse(button.isEnabled)
        type(form, R.id.et_phone, "09012345678")
        type(form, R.id.et_pass, "abc")
        assertTrue(button.isEnabled)
        // The remaining checks happen only on tap: first for missing name and e-mail, then the
        // password's validity, and finally the server's duplicate check.
        tap(form, R.id.btn_sign_up)
        assertEquals(form.getString(R.string.key_please_input_full_info), takeDialog(form))
        type(form, R.id.et_first_name, "Pat")
        type(form, R.id.et_email, "pat@example.com")
        tap(form, R.id.btn_sign_up)
        assertEquals(form.getString(R.string.key_password_invalid), takeDialog(form))
        type(form, R.id.et_pass, "patpass1")
        tap(form, R.id.btn_sign_up)
        // 09012345678 already belongs to a member, so once the form itself is valid it is refused
        // by the server.
        assertEquals("This phone number is already registered.", takeDialog(form))
        // The terms links become available only after the screen opens, so the test waits for them
        // before clicking; the terms page comes before the policy page.
        AppHost.waitFor("the links") { form.viewModel.term_link.isNotEmpty() }
        assertEquals(listOf(AppHost.server + "/pages/terms", AppHost.server + "/pages/policy"),
            openLinks(activity, form.requireView().findViewById(R.id.tv_term)))
    }

    @Test
    fun registersWithTheEmailFormAndItsZipCode() {
        val activity = AppHost.launch().get()
        val form = startSignUp(activity, R.id.btn_connect_email, R.id.accountInputFragment) as AccountInputFragment
        val view = form.requireView()
        // The e-mail hint reads "Email (*)" once the form's fields are set up, so it serves as the
        // ready signal before links or fields are used.
        AppHost.waitFor("the form's fields") { view.findViewById<EditText>(R.id.et_email).hint?.toString() == "Email (*)" }
        assertEquals(listOf(AppHost.server + "/pages/terms", AppHost.server + "/pages/policy"), openLinks(activity, view.findViewById(R.id.tv_term)))
        type(form, R.id.et_name, "Mia Sato")
        type(form, R.id.et_email, "mia@example.com")
        type(form, R.id.et_password, "miapass1")
        type(form, R.id.et_password_confirm, "miapass1")
        type(form, R.id.et_zipcode, "1600021")
        // Pressing done on the zip field starts the lookup. Its results appear in a plain dialog,
        // which is found through ShadowDialog rather than through a fragment manager.
        view.findViewById<EditText>(R.id.et_zipcode).onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppHost.waitFor("the addresses of the zip code") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rc_address) != null }
        AppHost.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rc_address), 0))
        // Choosing an address fills prefecture, city and town asynchronously, so the test waits
        // until both the district and the town are selected.
        AppHost.waitFor("district and ward") { form.selectedDistrict != null && form.selectedCityBlock != null }
        assertEquals(listOf("Tokyo", "Shinjuku", "Kabukicho"), listOf(R.id.tv_area, R.id.tv_district, R.id.tv_city_block)
            .map { view.findViewById<EditText>(it).text.toString() })
        type(form, R.id.et_address, "1-2-3 Kabukicho")
        view.findViewById<CheckBox>(R.id.cb_term_condition).isChecked = true
        tap(form, R.id.btn_signup)
        val code = awaitScreen(activity, R.id.authenCodeInputFragment)
        enterCode(code, AppHost.lastCode("mia@example.com"))
        tap(code, R.id.btn_continue)
        AppHost.waitFor("home as the new member") { AppSingleton.isLogged() && AuthSteps.dest(activity) == R.id.homeFragment }
        // single() throws unless exactly one address was saved, so the sign-up must store only the
        // address typed here.
        assertEquals("1-2-3 Kabukicho", AppSingleton.address.single().address)
    }

    @Test
    fun theEmailFormChecksEachFieldInTurn() {
        val activity = AppHost.launch().get()
        val form = startSignUp(activity, R.id.btn_connect_email, R.id.accountInputFragment) as AccountInputFragment
        // Waits for the registration data to arrive before any field is checked.
        AppHost.waitFor("the form's fields") { form.registrationResponse != null }
        // Taps sign up and returns the refusal. Each later step fixes only the field just refused,
        // so the expected order is: e-mail present, e-mail format, password validity, confirmation
        // match, name, prefecture, city, town, address, terms, and finally the server's duplicate
        // check.
        fun refusal(): String {
            tap(form, R.id.btn_signup)
            return takeDialog(form)
        }
        assertEquals(form.getString(R.string.please_enter_your_email), refusal())
        type(form, R.id.et_email, "mia@")
        assertEquals(form.getString(R.string.your_email_is_incorrect_format), refusal())
        type(form, R.id.et_email, "demo@example.com")
        type(form, R.id.et_password, "mia")
        assertEquals(form.getString(R.string.key_password_invalid), refusal())
        type(form, R.id.et_password, "miapass1")
        type(form, R.id.et_password_confirm, "miapass2")
        assertEquals(form.getString(R.string.key_confirm_password_mismatched), refusal())
        type(form, R.id.et_password_confirm, "miapass1")
        assertEquals(form.getString(R.string.key_please_enter, "Full name"), refusal())
        type(form, R.id.et_name, "Mia Sato")
        // A format string whose placeholder takes the field's label, such as Prefecture.
        val choose = form.getString(R.string.string_spinner_hint_default)
        assertEquals(String.format(choose, "Prefecture"), refusal())
        // Each pick makes the next level's list appear, so the test waits for that list before
        // asking for the next refusal.
        pick(activity, form, R.id.fl_area, "Choose Area", 0)
        AppHost.waitFor("the cities") { form.registrationDistricts.isNotEmpty() }
        assertEquals(String.format(choose, "City"), refusal())
        // Row 1 of the cities is Shinjuku and row 0 of its towns is Nishishinjuku, as the
        // assertion below confirms.
        pick(activity, form, R.id.fl_district, "Choose District", 1)
        AppHost.waitFor("the towns") { form.registrationCityBlocks.isNotEmpty() }
        assertEquals(String.format(choose, "Town"), refusal())
        pick(activity, form, R.id.fl_city_block, "Choose Ward", 0)
        assertEquals(listOf("Tokyo", "Shinjuku", "Nishishinjuku"), listOf(R.id.tv_area, R.id.tv_district, R.id.tv_city_block)
            .map { form.requireView().findViewById<EditText>(it).text.toString() })
        assertEquals(form.getString(R.string.key_please_enter, "Address"), refusal())
        type(form, R.id.et_address, "4-5-6")
        assertEquals(form.getString(R.string.string_accept_term_and_conditions), refusal())
        form.requireView().findViewById<CheckBox>(R.id.cb_term_condition).isChecked = true
        assertEquals("This email address is already registered.", refusal())
    }

    @Test
    fun savesAPickUpPointFoundBySearch() {
        val activity = AppHost.launch().get()
        // A signed-in member is needed, because the check at the end uses AppSingleton.accessKey.
        AppHost.signIn(activity)
        // No control of the app opens this screen: it is opened as its navigation graph allows.
        activity.mainNavController.navigate(R.id.pupSearchFragment)
        val search = awaitScreen(activity, R.id.pupSearchFragment)
        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_pup_search)
        // Three points load before any filtering; typing sushi narrows the list to one.
        AppHost.waitFor("the pick-up points") { list.adapter!!.itemCount == 3 }
        type(search, R.id.search, "sushi")
        AppHost.waitFor("the points found") { list.adapter!!.itemCount == 1 }
        // Tapping the first child of the only row chooses the point, and the screen is expected to
        // close back to home.
        AppHost.click((row(list, 0) as ViewGroup).getChildAt(0))
        AppHost.waitFor("the screen to close") { AuthSteps.dest(activity) == R.id.homeFragment }
        // Running the same search as this member shows whether the chosen point is now marked as
        // selected on the server.
        val points = AppHost.post("api/fooddelivery/Registration/SearchPup", "accessKey" to AppSingleton.accessKey!!, "keyword" to "sushi")
        assertTrue(points, points.contains("\"is_selected\":true"))
    }
}
