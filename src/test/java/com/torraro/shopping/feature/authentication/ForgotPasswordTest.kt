/*
 * Walks password recovery from the login screen: entering an ID, a six-digit code for that
 * account, a new password, and then signing in with it. The first test follows the successful path
 * end to end. The second feeds wrong input to each recovery screen and checks each refusal: the ID
 * screen shows an inline message for an unknown ID, and the other screens show dialogs or
 * messages. Screens are reached only by tapping, and each step waits for its destination with
 * awaitScreen before touching its views.
 */
package com.torraro.shopping.feature.authentication

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.authentication.AuthSteps.awaitScreen
import com.torraro.shopping.feature.authentication.AuthSteps.codeTyped
import com.torraro.shopping.feature.authentication.AuthSteps.enterCode
import com.torraro.shopping.feature.authentication.AuthSteps.openLogin
import com.torraro.shopping.feature.authentication.AuthSteps.takeDialog
import com.torraro.shopping.feature.authentication.AuthSteps.tap
import com.torraro.shopping.feature.authentication.AuthSteps.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @get:Rule
    val app = AppRule()

    /**
     * Reads a TextView or an EditText alike as plain text, since EditText extends TextView.
     */
    private fun text(host: Fragment, id: Int) = host.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun resetsThePasswordAndSignsInWithTheNewOne() {
        val activity = AppHost.launch().get()
        val login = openLogin(activity)
        // The ID typed on the login screen is carried over to the recovery screen, as the next
        // assertion checks.
        type(login, R.id.edit_user_name, "demo@example.com")
        tap(login, R.id.tv_forgot_password)
        val ask = awaitScreen(activity, R.id.MBCForgotInputFragment)
        assertEquals("demo@example.com", text(ask, R.id.edit_mbc_id))
        tap(ask, R.id.btn_next)
        val code = awaitScreen(activity, R.id.authenForgotCodeInputFragment)
        // Only the last four digits of the account's phone number are shown; the rest is masked.
        assertEquals("*******5678", text(code, R.id.tv_phone))
        // The code is looked up under the same ID that started the recovery.
        enterCode(code, AppHost.lastCode("demo@example.com"))
        tap(code, R.id.btn_continue)
        val newPassword = awaitScreen(activity, R.id.inputNewPasswordFragment)
        type(newPassword, R.id.edit_new_password, "fresh123")
        type(newPassword, R.id.edit_retype_password, "fresh123")
        tap(newPassword, R.id.btn_next)
        // The result screen's back button leads to login, where the new password must now work.
        tap(awaitScreen(activity, R.id.newPasswordResultFragment), R.id.btn_back_previous_page)
        val again = awaitScreen(activity, R.id.loginFragment)
        type(again, R.id.edit_user_name, "demo@example.com")
        type(again, R.id.edit_password, "fresh123")
        tap(again, R.id.btn_login)
        AppHost.waitFor("home with the new password") { AppSingleton.isLogged() && AuthSteps.dest(activity) == R.id.homeFragment }
    }

    @Test
    fun theRecoveryScreensCheckWhatIsTyped() {
        val activity = AppHost.launch().get()
        tap(openLogin(activity), R.id.tv_forgot_password)
        val ask = awaitScreen(activity, R.id.MBCForgotInputFragment)
        tap(ask, R.id.btn_next)
        // An empty ID is refused with a dialog before any lookup is made.
        assertEquals(ask.getString(R.string.key_please_enter_your_phone_number), takeDialog(ask))
        type(ask, R.id.edit_mbc_id, "nobody@example.com")
        tap(ask, R.id.btn_next)
        // An unknown ID is reported inline on the screen rather than in a dialog, so the test
        // waits for that view to become visible.
        AppHost.waitFor("the refusal") { ask.requireView().findViewById<View>(R.id.tv_not_found_id).visibility == View.VISIBLE }
        assertEquals("No account was found for this ID.", text(ask, R.id.tv_not_found_id))
        type(ask, R.id.edit_mbc_id, "09012345678")
        tap(ask, R.id.btn_next)
        val code = awaitScreen(activity, R.id.authenForgotCodeInputFragment)
        // Five digits leave the sixth field empty, and this is refused before the code itself is
        // checked.
        enterCode(code, "12345")
        tap(code, R.id.btn_continue)
        assertEquals(code.getString(R.string.key_please_input_code), takeDialog(code))
        val right = AppHost.lastCode("demo@example.com")
        // Chooses six digits that surely differ from the right code: 111111 if the right code is
        // 000000, and 000000 otherwise.
        enterCode(code, if (right == "000000") "111111" else "000000")
        tap(code, R.id.btn_continue)
        AppHost.waitFor("the refusal") { AuthSteps.dialogText(code) != null }
        // The wrong-code dialog also offers a cancel button, and the last child fragment is taken
        // to be that dialog.
        val cancel = code.childFragmentManager.fragments.last().requireView().findViewById<TextView>(R.id.btn_cancel)
        assertEquals(code.getString(R.string.key_cancel), cancel.text.toString())
        // Confirm is tapped explicitly, because takeDialog would otherwise choose the visible
        // cancel button.
        assertEquals("The code is incorrect.", takeDialog(code, R.id.btn_confirm))
        // A refused code clears all six fields.
        assertEquals("", codeTyped(code))
        tap(code, R.id.tv_resend_id)
        // Resending straight away is refused with a wait message, so the first code stays valid
        // and is the one used next.
        assertTrue(takeDialog(code, R.id.btn_confirm).startsWith("Please wait"))
        enterCode(code, right)
        tap(code, R.id.btn_continue)
        val newPassword = awaitScreen(activity, R.id.inputNewPasswordFragment)
        // Types both password fields, taps next and returns the inline message; no dialog is
        // involved, so there is nothing to close.
        fun refusal(new: String, retype: String): String {
            type(newPassword, R.id.edit_new_password, new)
            type(newPassword, R.id.edit_retype_password, retype)
            tap(newPassword, R.id.btn_next)
            return text(newPassword, R.id.tv_message)
        }
        // The checks run in this order: empty new password, empty retype, a password the form
        // rejects as invalid, and a mismatch. Each case contains only the single fault it tests.
        assertEquals(newPassword.getString(R.string.key_please_input_password), refusal("", "fresh123"))
        assertEquals(newPassword.getString(R.string.key_please_input_retype_password), refusal("fresh123", ""))
        assertEquals(newPassword.getString(R.string.key_password_invalid), refusal("abc", "abc"))
        assertEquals(newPassword.getString(R.string.key_new_password_and_retype_missmatch), refusal("fresh123", "fresh124"))
        // After every refusal the app stays on the new-password step.
        assertEquals(R.id.inputNewPasswordFragment, AuthSteps.dest(activity))
    }
}
