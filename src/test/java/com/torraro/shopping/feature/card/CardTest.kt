/*
 * Robolectric tests of the saved-card screens: listing, adding, form validation and deleting.
 * cardList signs in, can post a card straight to the server, and walks from home to the account
 * tab to the card list. It then waits until the progress dialog is gone so the list reflects the
 * server. The helpers look up the current fragment on every call because navigation replaces it,
 * and they find messages under the ERROR_DIALOG tag in that fragment's child fragment manager.
 * Server state is checked separately by posting to the card-list endpoint and looking for an empty
 * data array.
 */
package com.torraro.shopping.feature.card

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.account.AccountFragment
import com.torraro.shopping.feature.home.HomeFragment
import com.torraro.shopping.feature.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class CardTest {
    @get:Rule
    val app = AppRule()

    /**
     * This is null while the nav controller has no destination yet.
     */
    private fun dest(activity: MainActivity) = activity.mainNavController.currentDestination?.id

    private fun screen(activity: MainActivity) = AppHost.currentFragment(activity)!!

    private fun rows(activity: MainActivity) = screen(activity).requireView().findViewById<RecyclerView>(R.id.rc_card)

    /**
     * Returns null when no dialog is shown or its view is not created yet, so waitFor loops can
     * poll it until a message appears.
     */
    private fun dialogText(host: Fragment): String? =
        (host.childFragmentManager.findFragmentByTag("ERROR_DIALOG") as DialogFragment?)?.view
            ?.findViewById<TextView>(R.id.tv_dialog_msg)?.text?.toString()

    /**
     * This expects a dialog to be present, because the cast of a missing fragment throws.
     */
    private fun confirmDialog(host: Fragment) =
        AppHost.click((host.childFragmentManager.findFragmentByTag("ERROR_DIALOG") as DialogFragment).requireView().findViewById(R.id.btn_confirm))

    /** A card saved on the server beforehand, as another device of the member would have. */
    private fun savedCard() {
        // The card is sent as the Base64 of this JSON in card_info, with save_type 1, under the
        // access key from sign-in. For that reason savedCard can only run after signIn.
        val json = """{"card_holder":"DEMO USER","card_number":"5555555555554444","expiry_month":"12","expiry_year":"2035"}"""
        AppHost.post("api/fooddelivery/Member/SaveCreditCard", "accessKey" to AppSingleton.accessKey!!,
            "card_info" to Base64.getEncoder().encodeToString(json.toByteArray()), "save_type" to "1")
    }

    /** Signs in and opens the card list from the account tab. */
    private fun cardList(withCard: Boolean = false): MainActivity {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        if (withCard) savedCard()
        val home = screen(activity) as HomeFragment
        AppHost.click(home.requireView().findViewById(R.id.info_menu))
        val account = home.childFragmentManager.fragments.first { it is AccountFragment }
        AppHost.click(account.requireView().findViewById(R.id.ll_credit_card))
        assertEquals(R.id.cardInformationFragment, dest(activity))
        // The condition holds once PROGRESS_DIALOG is either absent (null) or no longer added. The
        // comparison with != true covers both cases.
        AppHost.waitFor("card list") { (screen(activity) as CardInformationFragment).childFragmentManager.findFragmentByTag("PROGRESS_DIALOG")?.isAdded != true }
        return activity
    }

    private fun fill(form: View, holder: String, number: String, cvc: String, month: String, year: String) {
        form.findViewById<EditText>(R.id.et_card_holder).setText(holder)
        form.findViewById<EditText>(R.id.et_card_number).setText(number)
        form.findViewById<EditText>(R.id.et_card_cvv).setText(cvc)
        form.findViewById<EditText>(R.id.et_card_mm).setText(month)
        form.findViewById<EditText>(R.id.et_card_yy).setText(year)
    }

    @Test
    fun addsACardAndSeesItListed() {
        val activity = cardList()
        AppHost.click(screen(activity).requireView().findViewById(R.id.btn_add_credit_card))
        assertEquals(R.id.addCreditCardFragment, dest(activity))
        fill(screen(activity).requireView(), "DEMO USER", "4111111111111111", "123", "12", "31")
        AppHost.click(screen(activity).requireView().findViewById(R.id.btn_save))
        // Both conditions are needed: saving first navigates back to the list, and the adapter
        // fills only once the reloaded list arrives.
        AppHost.waitFor("the new card listed") { dest(activity) == R.id.cardInformationFragment && rows(activity).adapter!!.itemCount == 1 }
        // Idling lets the RecyclerView lay out its rows so that getChildAt(0) is not null.
        AppHost.idle()
        // Only the last four digits are shown: 4111111111111111 is listed as **** **** **** 1111.
        assertEquals("**** **** **** 1111", rows(activity).getChildAt(0).findViewById<TextView>(R.id.card_number).text.toString())
    }

    @Test
    fun theFiveCardChecksAndTheServersRefusal() {
        val activity = cardList()
        AppHost.click(screen(activity).requireView().findViewById(R.id.btn_add_credit_card))
        val form = screen(activity)
        // Fills and saves the form, waits for the dialog and returns its text. It then confirms
        // the dialog so the next call starts without one; otherwise dialogText would return the
        // stale message at once.
        fun save(holder: String, number: String, cvc: String, month: String, year: String): String? {
            fill(form.requireView(), holder, number, cvc, month, year)
            AppHost.click(form.requireView().findViewById(R.id.btn_save))
            AppHost.waitFor("a message") { dialogText(form) != null }
            return dialogText(form).also { confirmDialog(form) }
        }
        // Each call leaves one field empty or wrong, in form order: holder, number, CVC, expiry
        // year, then month 13 as an invalid expiry.
        assertEquals(form.getString(R.string.please_input_card_holder), save("", "4111111111111111", "123", "12", "31"))
        assertEquals(form.getString(R.string.please_input_card_number), save("DEMO", "", "123", "12", "31"))
        assertEquals(form.getString(R.string.please_input_cvc_code), save("DEMO", "4111111111111111", "", "12", "31"))
        assertEquals(form.getString(R.string.please_input_expiry_date), save("DEMO", "4111111111111111", "123", "12", ""))
        assertEquals(form.getString(R.string.please_input_valid_expiry_date), save("DEMO", "4111111111111111", "123", "13", "31"))
        // A number that fails the card check is refused by the server and nothing is saved.
        assertEquals("Please check the card number.", save("DEMO", "4111111111111112", "123", "12", "31"))
        // After the refusal the form stays open instead of returning to the list.
        assertEquals(R.id.addCreditCardFragment, dest(activity))
        assertTrue(AppHost.post("api/fooddelivery/Member/GetListCreditCard", "accessKey" to AppSingleton.accessKey!!).contains("\"data\":[]"))
    }

    @Test
    fun viewsACardAndDeletesItAfterConfirming() {
        val activity = cardList(withCard = true)
        // savedCard posted the card before the list opened, so the list shows exactly one row.
        AppHost.waitFor("the saved card") { rows(activity).adapter!!.itemCount == 1 }
        AppHost.idle()
        AppHost.click(rows(activity).getChildAt(0))
        assertEquals(R.id.addCreditCardFragment, dest(activity))
        val form = screen(activity)
        // A card opened from the list shows a read-only form with the save button hidden and the
        // stored holder filled in.
        assertEquals(View.GONE, form.requireView().findViewById<View>(R.id.btn_save).visibility)
        assertEquals("DEMO USER", form.requireView().findViewById<EditText>(R.id.et_card_holder).text.toString())
        AppHost.click(form.requireView().findViewById(R.id.btn_delete))
        // Deleting first asks for confirmation, using the same ERROR_DIALOG tag as the error
        // messages.
        assertEquals(form.getString(R.string.delete_card_confirm_message), dialogText(form))
        confirmDialog(form)
        AppHost.waitFor("the card gone") { dest(activity) == R.id.cardInformationFragment && rows(activity).adapter!!.itemCount == 0 }
        // The server's list is empty too, so the card was deleted remotely and not only from the
        // screen.
        assertTrue(AppHost.post("api/fooddelivery/Member/GetListCreditCard", "accessKey" to AppSingleton.accessKey!!).contains("\"data\":[]"))
    }
}
