/*
 * Robolectric tests drive the side menu and the screens it opens: the support form for members and
 * guests, the language switch, the policy and terms web views, the app version and the pick-up
 * store list. Each test launches MainActivity through AppHost and may sign in. It then reaches a
 * screen either by tapping drawer rows with menu or by navigating mainNavController directly when
 * no control opens that screen. The helpers share one flow: settle lets queued main-thread work
 * run, screen and dest read where navigation stands, and message and confirm read and close the
 * dialog a fragment shows under a tag.
 */
package com.torraro.shopping.feature.menu

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.menu.setting.StoreAddressAdapter
import com.torraro.shopping.core.data.model.PushModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * The annotation must target the getter: JUnit needs a public field or method, and the backing
     * field Kotlin generates for a property is private.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Advances the main looper's clock by one second and runs each task that falls due, so posted
     * and delayed UI work has happened before the next check.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Null while the controller has no destination; tests compare it with nav graph ids such as
     * R.id.homeFragment.
     */
    private fun dest(activity: MainActivity) = activity.mainNavController.currentDestination?.id

    /**
     * The !! throws when AppHost finds no current fragment, so callers let navigation settle
     * first.
     */
    private fun screen(activity: MainActivity) = AppHost.currentFragment(activity)!!

    /** Opens the drawer with the toolbar's button and taps the server's menu rows [titles] in turn. */
    private fun menu(activity: MainActivity, vararg titles: String) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The drawer toggle has no id of its own, so it is found as the toolbar's first
        // ImageButton child; first throws NoSuchElementException if there is none.
        AppHost.click((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        val list = activity.findViewById<ExpandableListView>(R.id.expandable_menu)
        // Each title is searched for among the list's laid-out children only, so tapping one row
        // (such as Settings) must make the next title's row appear.
        for (title in titles) {
            var index: Int? = null
            // The check settles the looper before each look because the rows are filled in by
            // asynchronous work.
            AppHost.waitFor("menu row $title") {
                settle()
                index = (0 until list.childCount).firstOrNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text == title }
                index != null
            }
            // getChildAt takes a child index but performItemClick needs an adapter position: child
            // 2 with first visible position 3 is position 5.
            list.performItemClick(list.getChildAt(index!!), list.firstVisiblePosition + index!!, 0)
            settle()
        }
    }

    /**
     * Null when no dialog is under the tag, it has no view yet or the view lacks tv_dialog_msg, so
     * polling callers read null as not shown yet. Tests pass "" to reach the success dialog.
     */
    private fun message(host: Fragment, tag: String = "ERROR_DIALOG"): String? =
        (host.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view
            ?.findViewById<TextView>(R.id.tv_dialog_msg)?.text?.toString()

    /**
     * Unlike message, this throws when nothing is under the tag, because the cast of null fails,
     * or when the dialog has no view, so it must follow a check that the dialog is shown.
     */
    private fun confirm(host: Fragment, tag: String = "ERROR_DIALOG") =
        AppHost.click((host.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById(R.id.btn_confirm))

    private fun send(form: Fragment, vararg fields: Pair<Int, String>) {
        // Fields are never cleared, so repeated calls build up a form; the finish button is tapped
        // once, after every field is set.
        fields.forEach { (id, text) -> form.requireView().findViewById<EditText>(id).setText(text) }
        AppHost.click(form.requireView().findViewById(R.id.btn_finish))
    }

    @Test
    fun aMemberSendsASupportMessage() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        menu(activity, "Support")
        val form = screen(activity)
        // The guest-only block is hidden once signed in, so title and content are all the form
        // takes.
        assertEquals(View.GONE, form.requireView().findViewById<View>(R.id.ll_guest).visibility)
        send(form, R.id.edit_title to "Late order", R.id.edit_content to "My order is late.")
        // The success dialog sits under the empty tag, not under the default ERROR_DIALOG.
        AppHost.waitFor("sent") { message(form, "") == form.getString(R.string.key_message_send_support_successfull) }
        confirm(form, "")
        // Confirming the success dialog leaves the form for home.
        assertEquals(R.id.homeFragment, dest(activity))
    }

    @Test
    fun aGuestsSupportMessageIsCheckedBeforeItIsSent() {
        val activity = AppHost.launch().get()
        // No sign-in, so the support form opens in its guest state.
        menu(activity, "Support")
        val form = screen(activity)
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.ll_guest).visibility)
        // Each refusal submits, reads the error dialog and closes it, so the next attempt starts
        // with no dialog open; because send never clears a field, each step adds one field to
        // those already filled.
        fun refused(vararg fields: Pair<Int, String>): String? {
            send(form, *fields)
            return message(form).also { confirm(form) }
        }
        // The checks run in the order name, email present, email format, title, content. Each call
        // supplies only what the previous message asked for, so a change in that order breaks
        // these assertions.
        assertEquals(form.getString(R.string.please_enter_your_name), refused())
        assertEquals(form.getString(R.string.please_enter_your_email), refused(R.id.et_name to "Guest"))
        // A malformed address takes the empty email's place; the next line overwrites the same
        // field with a well-formed one.
        assertEquals(form.getString(R.string.your_email_is_incorrect_format), refused(R.id.et_email to "guest@"))
        assertEquals(form.getString(R.string.string_title_not_empty), refused(R.id.et_email to "guest@example.com"))
        assertEquals(form.getString(R.string.string_content_not_empty), refused(R.id.edit_title to "Hello"))
        send(form, R.id.edit_content to "Do you deliver to Osaka?")
        AppHost.waitFor("sent") { message(form, "") == form.getString(R.string.key_message_send_support_successfull) }
    }

    @Test
    fun aMemberSwitchesToEnglishAndTheAddressesAreReloaded() {
        val controller = AppHost.launch(language = null)
        AppHost.signIn(controller.get())
        // An address the member added on another device since signing in.
        AppHost.post("api/fooddelivery/Member/UpdateAddress", "accessKey" to AppSingleton.accessKey!!,
            "areaid" to "27", "district_id" to "2701", "ward_id" to "270101", "address" to "1-1 Umeda")
        menu(controller.get(), "Settings", "Language")
        assertEquals(R.id.appLangFragment, dest(controller.get()))
        AppHost.click(screen(controller.get()).requireView().findViewById(R.id.ll_english))
        // The posted address never passed through the app, so a count of 2 shows the switch
        // fetched the addresses again.
        AppHost.waitFor("the switch") { AppSingleton.lang == "en" && AppSingleton.address.size == 2 }
        settle()
        assertEquals(R.id.homeFragment, dest(controller.get()))
        // The choice is kept in the asia_plus_prefs file under current_language, and the resources
        // now carry the English locale.
        assertEquals("en", controller.get().getSharedPreferences("asia_plus_prefs", Context.MODE_PRIVATE).getString("current_language", null))
        assertEquals(Locale("en"), controller.get().resources.configuration.locales[0])
    }

    @Test
    fun aMemberSwitchesToJapaneseAndTheScreensShowIt() {
        val controller = AppHost.launch()
        AppHost.signIn(controller.get())
        // Checked in English first, so the Japanese texts below prove a change and not a default.
        assertTrue(AppHost.visibleTexts(controller.get().window.decorView).contains("Search stores"))
        menu(controller.get(), "Settings", "Language")
        AppHost.click(screen(controller.get()).requireView().findViewById(R.id.ll_jp))
        AppHost.waitFor("the switch") { AppSingleton.lang == "ja" && dest(controller.get()) == R.id.homeFragment }
        settle()
        // A layout's own text (the store tab's search row) and one from the strings (its delivery tab).
        val texts = AppHost.visibleTexts(controller.get().window.decorView)
        // The list of texts is the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("お店を検索", "配達")))
    }

    @Test
    fun thePrivacyPolicyAndAnAttachedDocumentOpenInTheWebView() {
        val activity = AppHost.launch().get()
        menu(activity, "Privacy policy")
        assertEquals(R.id.privatePolicyFragment, dest(activity))
        assertEquals("Privacy policy", activity.supportActionBar!!.title)
        // The page comes from the test server, so the expected URL is built from AppHost.server.
        assertEquals(AppHost.server + "/pages/policy", shadowOf(screen(activity).requireView() as WebView).lastLoadedUrl)
        // Going back leaves the policy screen before the promotion is opened.
        activity.onBackPressed()
        AppHost.idle()
        // A pushed promotion whose attached document is a PDF.
        val pdf = AppHost.server + "/File/files/menu.pdf"
        // The screen reads a PushModel from the pushModel argument; its admob list holds the
        // attachment URLs.
        activity.mainNavController.navigate(R.id.notificationPromotionFragment2,
            bundleOf("pushModel" to PushModel(content = "Menu", title = "Menu", admob = listOf(pdf))))
        AppHost.idle()
        val attachments = screen(activity).requireView().findViewById<RecyclerView>(R.id.recycler_attachment)
        // The row is laid out asynchronously, so the looper is settled on each check.
        AppHost.waitFor("the attachment") { settle(); attachments.childCount == 1 }
        AppHost.click(attachments.getChildAt(0))
        // A PDF attachment is not loaded directly: its URL is appended, unencoded, to an embedded
        // document-viewer link.
        assertEquals("https://docs.google.com/gview?embedded=true&url=$pdf", shadowOf(screen(activity).requireView() as WebView).lastLoadedUrl)
    }

    @Test
    fun theAppVersionIsShown() {
        val activity = AppHost.launch().get()
        menu(activity, "Settings", "App version")
        assertEquals(R.id.appVerFragment, dest(activity))
        // The label string is followed directly by the version, with no separator added.
        assertEquals(activity.getString(R.string.key_current_version) + "1.1.0",
            screen(activity).requireView().findViewById<TextView>(R.id.tv_app_version).text.toString())
    }

    @Test
    fun theTermsPageOpens() {
        val activity = AppHost.launch().get()
        // No control of the app opens this screen.
        activity.mainNavController.navigate(R.id.privateTermFragment)
        AppHost.idle()
        // Unlike the policy page, this URL is fixed and does not follow AppHost.server.
        assertEquals("https://retail-stg.example/panel/Terms", shadowOf(screen(activity).requireView() as WebView).lastLoadedUrl)
    }

    @Test
    fun aMemberChoosesAmongThePickUpStores() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        // No control of the app opens this screen.
        activity.mainNavController.navigate(R.id.storeAddressFragment)
        AppHost.idle()
        val list = screen(activity).requireView().findViewById<RecyclerView>(R.id.rv_address)
        val adapter = list.adapter as StoreAddressAdapter
        // The adapter holds one row per store in AppSingleton.stores and starts with the first
        // store's id as current.
        assertEquals(AppSingleton.stores.size, adapter.itemCount)
        assertEquals(AppSingleton.stores[0].storeId, adapter.currentStore)
        // Rows appear asynchronously, and the second one must exist before it can be tapped.
        AppHost.waitFor("rows") { settle(); list.childCount > 1 }
        AppHost.click(list.getChildAt(1))
        assertEquals(AppSingleton.stores[1].storeId, adapter.currentStore)
        // Closing the list returns home.
        AppHost.click(screen(activity).requireView().findViewById(R.id.tv_close))
        assertEquals(R.id.homeFragment, dest(activity))
    }

    @Test
    fun withNoPickUpStoreTheUpdateIsRefused() {
        val activity = AppHost.launch().get()
        // Without sign-in the pick-up store list is empty, as the last assertion confirms.
        activity.mainNavController.navigate(R.id.storeAddressFragment)
        AppHost.idle()
        val stores = screen(activity)
        // Updating with no store to choose is refused with the ERROR_DIALOG message.
        AppHost.click(stores.requireView().findViewById(R.id.tv_update))
        assertEquals(stores.getString(R.string.string_err_store_empty), message(stores, "ERROR_DIALOG"))
        assertTrue(AppSingleton.stores.isEmpty())
    }
}
