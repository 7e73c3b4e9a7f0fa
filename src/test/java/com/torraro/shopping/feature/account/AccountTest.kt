/*
 * Drives the account tab of the home screen with taps, typed text, a finger-like swipe and
 * handed-back activity results. Checks the shown values, AppSingleton and the server's replies.
 * accountTab must run first in each test, since it sets the controller that recreate() later uses.
 * Dialogs are found by tag in AccountFragment's or the form's child fragment manager:
 * "ERROR_DIALOG" for messages, "EDIT_NAME" and "EDIT_EMAIL" for the edit dialogs, and "" for the
 * dialog awaited after a name is saved. The avatar tests hand back a generated PNG through the
 * shadow activity. The password tests end by signing in again or by staying signed in.
 */
package com.torraro.shopping.feature.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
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
import com.torraro.shopping.feature.home.HomeFragment
import com.torraro.shopping.feature.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val app = AppRule()

    /**
     * The id of the current navigation destination, or null if there is none.
     */
    private fun dest(activity: MainActivity) = activity.mainNavController.currentDestination?.id

    /**
     * The navigation host's primary fragment; it throws if none is set.
     */
    private fun screen(activity: MainActivity) = AppHost.currentFragment(activity)!!

    /**
     * Set only by accountTab. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Signs in (unless [guest]) and taps the account tab of the bottom navigation. */
    private fun accountTab(guest: Boolean = false): Pair<MainActivity, AccountFragment> {
        controller = AppHost.launch()
        val activity = controller.get()
        // A guest skips sign-in, so the account tab shows its sign-in and sign-up panel.
        if (!guest) AppHost.signIn(activity)
        val home = screen(activity) as HomeFragment
        // The account tab is a child of HomeFragment, not a navigation destination, so it is
        // opened from the home screen's info_menu.
        AppHost.click(home.requireView().findViewById(R.id.info_menu))
        return activity to shownAccount(activity)
    }

    /**
     * Finds the AccountFragment among HomeFragment's children. It throws NoSuchElementException if
     * the tab has not been opened.
     */
    private fun shownAccount(activity: MainActivity) =
        (screen(activity) as HomeFragment).childFragmentManager.fragments.first { it is AccountFragment } as AccountFragment

    /** Swipes the first address row away, as a finger does. */
    private fun swipeFirstRow(list: RecyclerView) {
        // Runs pending layout so the first row exists and has its final position before its bounds
        // are read.
        AppHost.idle()
        val row = list.getChildAt(0)
        // The touch stays at the row's vertical centre for the whole gesture.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Each event is dispatched to the list, then the looper runs 16 ms so the list handles it
        // as it would between frames.
        fun touch(action: Int, x: Float, at: Long) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, at, action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // The finger goes down 5 px inside the list's right edge.
        val right = list.width - 5f
        touch(MotionEvent.ACTION_DOWN, right, start)
        // Ten moves, each one tenth of the width to the left, 16 ms apart. For a 1000 px list, x
        // goes 895, 795, and so on to -5 at step 10.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, right - step * list.width / 10f, start + step * 16L)
        // Lifting at start + 200 ms comes after the last move at start + 160 ms.
        touch(MotionEvent.ACTION_UP, 0f, start + 200)
        // Two seconds of looper time let the row settle and whatever the swipe posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Returns null when no dialog has the tag, or when it has no view or no tv_dialog_msg; polling
     * it waits for a message to appear.
     */
    private fun dialogText(host: Fragment, tag: String = "ERROR_DIALOG"): String? =
        (host.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view
            ?.findViewById<TextView>(R.id.tv_dialog_msg)?.text?.toString()

    /**
     * The cast throws if no dialog has the tag, so call it only after a message is shown.
     */
    private fun closeDialog(host: Fragment, tag: String = "ERROR_DIALOG") {
        AppHost.click((host.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById(R.id.btn_confirm))
    }

    /**
     * The tag must be the one that this button's dialog is shown under, or the cast throws.
     */
    private fun edit(account: AccountFragment, button: Int, tag: String, text: String) {
        AppHost.click(account.requireView().findViewById(button))
        val dialog = account.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.edittext).setText(text)
        AppHost.click(dialog.requireView().findViewById(R.id.btn_ok))
    }

    /**
     * A 40 by 40 all-black PNG in a new temp file, read back as a picked or captured photo.
     */
    private fun image(): File = File.createTempFile("picked", ".png").also {
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    @Test
    fun showsTheProfileAndSavedAddresses() {
        val (_, account) = accountTab()
        val view = account.requireView()
        // The expected name, phone and e-mail are the demo member's, as the server returns them
        // after sign-in.
        assertEquals("Demo User", view.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("09012345678", view.findViewById<TextView>(R.id.tv_phone_number).text.toString())
        assertEquals("demo@example.com", view.findViewById<TextView>(R.id.tv_email).text.toString())
        assertEquals(1, view.findViewById<RecyclerView>(R.id.rc_location).adapter!!.itemCount)
        // A signed-in member sees the credit card row and no guest panel.
        assertTrue(view.findViewById<View>(R.id.ll_credit_card).visibility == View.VISIBLE)
        assertTrue(view.findViewById<View>(R.id.fl_guest).visibility != View.VISIBLE)
    }

    @Test
    fun aGuestIsOfferedSignInAndSignUp() {
        val (activity, account) = accountTab(guest = true)
        assertEquals(View.VISIBLE, account.requireView().findViewById<View>(R.id.fl_guest).visibility)
        // For a guest the whole profile block is hidden.
        assertEquals(View.GONE, account.requireView().findViewById<View>(R.id.ll_root).visibility)
        AppHost.click(account.requireView().findViewById(R.id.lb_signin))
        assertEquals(R.id.loginFragment, dest(activity))
        // The sign-in link opens login with isLoginOnly set to true.
        assertTrue(activity.mainNavController.currentBackStackEntry!!.arguments!!.getBoolean("isLoginOnly"))
        // Returns to the account tab and settles the looper before the next tap.
        activity.mainNavController.popBackStack()
        AppHost.idle()
        AppHost.click(account.requireView().findViewById(R.id.lb_signup))
        // Waits for any destination inside register_graph, whatever its first screen is.
        AppHost.waitFor("registration") { activity.mainNavController.currentDestination?.parent?.id == R.id.register_graph }
    }

    @Test
    fun editsTheNameAndThePhoneOnTheServer() {
        val (_, account) = accountTab()
        edit(account, R.id.iv_name_edit, "EDIT_NAME", "Renamed User")
        // The saved name's confirmation is shown in a dialog tagged "", which is dismissed
        // afterwards before the next edit.
        AppHost.waitFor("saved name") { dialogText(account, "") != null }
        assertEquals("Renamed User", account.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Renamed User", AppSingleton.user.value!!.name)
        (account.childFragmentManager.findFragmentByTag("") as DialogFragment).dismiss()
        // The phone's edit dialog is the one tagged EDIT_EMAIL.
        edit(account, R.id.iv_edit_phone, "EDIT_EMAIL", "08011112222")
        // The phone is saved over the network, so AppSingleton's user is polled until it holds the
        // new number.
        AppHost.waitFor("saved phone") { AppSingleton.user.value!!.phoneNumber == "08011112222" }
        assertEquals("08011112222", account.requireView().findViewById<TextView>(R.id.tv_phone_number).text.toString())
        // An edit open as the system re-creates the screen (after a rotation) has lost whom to
        // tell: it closes, and a new one saves.
        AppHost.click(account.requireView().findViewById(R.id.iv_name_edit))
        // The edit dialog is still open from the tap above when the activity is re-created.
        controller.recreate()
        AppHost.idle()
        val again = shownAccount(controller.get())
        assertNull(again.childFragmentManager.findFragmentByTag("EDIT_NAME"))
        edit(again, R.id.iv_name_edit, "EDIT_NAME", "Turned User")
        AppHost.waitFor("saved name") { AppSingleton.user.value!!.name == "Turned User" }
    }

    @Test
    fun aRefusedOrEmptyEditKeepsTheShownValue() {
        val (_, account) = accountTab()
        // An empty phone number is refused on the screen; the message is there with no wait, so no
        // server call is awaited.
        edit(account, R.id.iv_edit_phone, "EDIT_EMAIL", "")
        assertEquals(account.getString(R.string.key_please_enter_your_phone_number), dialogText(account))
        closeDialog(account)
        // "12" passes the screen's check but the server refuses it, so the message is polled for.
        edit(account, R.id.iv_edit_phone, "EDIT_EMAIL", "12")
        AppHost.waitFor("server refusal") { dialogText(account) != null }
        assertEquals("09012345678", account.requireView().findViewById<TextView>(R.id.tv_phone_number).text.toString())
        // After the refusal both the shown phone and tempPhone are unchanged.
        assertEquals(null, account.tempPhone)
        closeDialog(account)
        edit(account, R.id.iv_name_edit, "EDIT_NAME", "")
        // An empty name is refused on the screen with its own message.
        assertEquals(account.getString(R.string.please_enter_your_name), dialogText(account))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun aSwipedAddressIsDeletedOnTheServer() {
        val (_, account) = accountTab()
        val list = account.requireView().findViewById<RecyclerView>(R.id.rc_location)
        swipeFirstRow(list)
        // Waits until both AppSingleton's address list and the adapter are empty.
        AppHost.waitFor("address removed") { AppSingleton.address.isEmpty() && list.adapter!!.itemCount == 0 }
        AppHost.waitFor("server delete") {
            // Then polls the server's address list until it replies with an empty list.
            AppHost.post("api/fooddelivery/Member/UserAdress", "accessKey" to AppSingleton.accessKey!!).contains("\"list\":[]")
        }
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun anAddressGoneFromTheServerIsToldWhenSwipedAway() {
        val (_, account) = accountTab()
        // Deleted meanwhile on another device.
        AppHost.post("api/fooddelivery/Member/DeleteAddress", "accessKey" to AppSingleton.accessKey!!, "id" to AppSingleton.address.first().addId.toString())
        swipeFirstRow(account.requireView().findViewById(R.id.rc_location))
        AppHost.waitFor("the server's message") { dialogText(account) != null }
        // The message shown is the server's own text.
        assertEquals("This address was not found.", dialogText(account))
    }

    @Test
    fun aGalleryPictureBecomesTheAvatar() {
        val (activity, account) = accountTab()
        // With the permission granted, the picker opens without a permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        AppHost.click(account.requireView().findViewById(R.id.fl_avatar))
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_gallery))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        // The chooser's result hands back a file Uri, as a gallery app would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image())))
        // The avatar counts as uploaded once the user's avatar points under /File/files/ on the
        // server.
        AppHost.waitFor("uploaded avatar") { AppSingleton.user.value?.avatar?.contains("/File/files/") == true }
    }

    @Test
    fun aCameraPhotoBecomesTheAvatar() {
        val (activity, account) = accountTab()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The device's camera app, which answers the capture intent.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        AppHost.click(account.requireView().findViewById(R.id.fl_avatar))
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The captured photo is written to the path the app keeps in
        // AppSingleton.mCurrentPhotoPath; the result below carries no data.
        image().copyTo(File(AppSingleton.mCurrentPhotoPath), overwrite = true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        AppHost.waitFor("uploaded avatar") { AppSingleton.user.value?.avatar?.contains("/File/files/") == true }
    }

    @Test
    fun changesThePasswordThenSignsInWithTheNewOne() {
        val (activity, account) = accountTab()
        AppHost.click(account.requireView().findViewById(R.id.ll_change_password))
        assertEquals(R.id.changePasswordFragment, dest(activity))
        val form = screen(activity)
        form.requireView().findViewById<EditText>(R.id.et_current_password).setText("demo1234")
        form.requireView().findViewById<EditText>(R.id.et_password).setText("fresh5678")
        form.requireView().findViewById<EditText>(R.id.et_password_confirm).setText("fresh5678")
        AppHost.click(form.requireView().findViewById(R.id.btn_submit))
        // Success is the profile-update message in the form's error dialog.
        AppHost.waitFor("changed") { dialogText(form) == form.getString(R.string.key_update_user_profile_success) }
        closeDialog(form)
        // Closing that message signs the member out and shows the login screen.
        AppHost.waitFor("login screen") { dest(activity) == R.id.loginFragment && !AppSingleton.isLogged() }
        // Signing in with the new password shows that the server stored it.
        AppHost.signIn(activity, password = "fresh5678")
    }

    @Test
    fun theChangePasswordChecksAndTheServersRefusal() {
        val (activity, account) = accountTab()
        AppHost.click(account.requireView().findViewById(R.id.ll_change_password))
        val form = screen(activity)
        // Fills the three fields, submits, waits for any message, then returns its text after
        // closing the dialog.
        fun submit(current: String, new: String, confirm: String): String? {
            form.requireView().findViewById<EditText>(R.id.et_current_password).setText(current)
            form.requireView().findViewById<EditText>(R.id.et_password).setText(new)
            form.requireView().findViewById<EditText>(R.id.et_password_confirm).setText(confirm)
            AppHost.click(form.requireView().findViewById(R.id.btn_submit))
            AppHost.waitFor("a message") { dialogText(form) != null }
            return dialogText(form).also { closeDialog(form) }
        }
        // A blank current password (" ") is refused before the new one is checked.
        assertEquals(form.getString(R.string.please_enter_current_password), submit(" ", "fresh5678", "fresh5678"))
        // "abc" is refused as an invalid new password.
        assertEquals(form.getString(R.string.key_password_invalid), submit("demo1234", "abc", "abc"))
        // Confirmation differing by its last character is refused as a mismatch.
        assertEquals(form.getString(R.string.key_confirm_password_mismatched), submit("demo1234", "fresh5678", "fresh5679"))
        // A wrong current password passes the form's checks and goes to the server. Only the
        // absence of the success text is asserted.
        val refusal = submit("wrong-pass", "fresh5678", "fresh5678")
        assertFalse(refusal == form.getString(R.string.key_update_user_profile_success))
        // After every refusal the form stays open and the member stays signed in.
        assertEquals(R.id.changePasswordFragment, dest(activity))
        assertTrue(AppSingleton.isLogged())
    }
}
