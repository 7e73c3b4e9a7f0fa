/*
 * Robolectric tests of the login screen and what follows it, run through the real activity and
 * navigation graph. Each test launches the app with AppHost under AppRule, fills or taps the login
 * form, then checks AppSingleton's member state, the navigation destination or the alert dialog's
 * text. The shared steps come from AuthSteps, while aWrongPasswordShowsTheServersMessage performs
 * the same steps by hand with findViewById. Server settings such as the minimum app version are
 * posted before the login screen opens, so that order matters within a test.
 */
package com.torraro.shopping.feature.authentication

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.MainGraphDirections
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.account.AccountFragment
import com.torraro.shopping.feature.authentication.AuthSteps.awaitScreen
import com.torraro.shopping.feature.authentication.AuthSteps.dest
import com.torraro.shopping.feature.authentication.AuthSteps.dialogText
import com.torraro.shopping.feature.authentication.AuthSteps.openLogin
import com.torraro.shopping.feature.authentication.AuthSteps.screen
import com.torraro.shopping.feature.authentication.AuthSteps.takeDialog
import com.torraro.shopping.feature.authentication.AuthSteps.tap
import com.torraro.shopping.feature.authentication.AuthSteps.type
import com.torraro.shopping.feature.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun signsInAgainstTheServerAndTheMemberComesBack() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        // The member is filled in some time after sign-in, so the test waits before reading it
        // with !!, which would throw on a null value.
        AppHost.waitFor("the member") { AppSingleton.user.value != null }
        assertEquals("demo@example.com", AppSingleton.user.value!!.email)
        assertEquals("Demo User", AppSingleton.user.value!!.name)
        // The app's retail address points at the loopback host, so requests go to the local test
        // server and not to a remote one.
        assertTrue(AppSingleton.retailUrl.startsWith("http://127.0.0.1"))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val activity = AppHost.launch().get()
        activity.mainNavController.navigate(MainGraphDirections.loginAction())
        AppHost.idle()
        val login = AppHost.currentFragment(activity)!!
        login.requireView().findViewById<EditText>(R.id.edit_user_name).setText("demo@example.com")
        login.requireView().findViewById<EditText>(R.id.edit_password).setText("wrong-password")
        AppHost.click(login.requireView().findViewById<View>(R.id.btn_login))
        // The server's answer comes later, so the test waits until a dialog tagged alert_dialog is
        // added to the login fragment's child fragment manager.
        AppHost.waitFor("the error dialog") { login.childFragmentManager.findFragmentByTag("alert_dialog") != null }
        val dialog = login.childFragmentManager.findFragmentByTag("alert_dialog") as DialogFragment
        val message = dialog.requireView().findViewById<TextView>(R.id.tv_dialog_msg).text.toString()
        // The message is passed as the failure text so a failure shows what was displayed. Only
        // non-blankness is checked because the wording comes from the server.
        assertTrue(message, message.isNotBlank())
        assertFalse(AppSingleton.isLogged())
    }

    @Test
    fun anEmptyFieldIsRefusedWithoutAsking() {
        val login = openLogin(AppHost.launch().get())
        type(login, R.id.edit_user_name, "demo@example.com")
        tap(login, R.id.btn_login)
        // The password is left empty, and the expected text is the app's own string resource
        // rather than a server message.
        assertEquals(login.getString(R.string.key_user_pass_must_not_empty), takeDialog(login))
        assertFalse(AppSingleton.isLogged())
    }

    @Test
    fun theRememberedMemberIsSignedInAtTheNextStart() {
        AppHost.signIn(AppHost.launch().get())
        // Everything is closed before the second launch, so signing in again must rely on what the
        // first run stored.
        AppHost.closeAll()
        val activity = AppHost.launch().get()
        // Both conditions are required: being logged in alone does not show that the app also
        // moved on to home.
        AppHost.waitFor("sign-in with the remembered ID") { AppSingleton.isLogged() && dest(activity) == R.id.homeFragment }
        AppHost.waitFor("the member") { AppSingleton.user.value?.email == "demo@example.com" }
    }

    @Test
    fun aGuestGoesHomeWithoutSigningIn() {
        val activity = AppHost.launch().get()
        // fl_skip is the guest path. It leads to home while the member stays signed out.
        tap(openLogin(activity), R.id.fl_skip)
        assertEquals(R.id.homeFragment, dest(activity))
        assertFalse(AppSingleton.isLogged())
    }

    @Test
    fun loginOnlyLeavesOutSignUp() {
        val activity = AppHost.launch().get()
        assertEquals(View.VISIBLE, openLogin(activity).requireView().findViewById<View>(R.id.btn_signup).visibility)
        // Popping the login screen returns to home, so the login screen can be reopened from the
        // account tab for the second half of the test.
        activity.mainNavController.popBackStack()
        AppHost.idle()
        val home = screen(activity) as HomeFragment
        AppHost.click(home.requireView().findViewById(R.id.info_menu))
        // The account tab is a child fragment of HomeFragment, so it is found in home's child
        // fragment manager rather than through navigation.
        tap(home.childFragmentManager.fragments.first { it is AccountFragment }, R.id.lb_signin)
        val login = awaitScreen(activity, R.id.loginFragment).requireView()
        // When opened from the account tab, the login screen hides the divider, the sign-up button
        // and the background image, and the forgot-password text switches to black.
        listOf(R.id.ll_or, R.id.btn_signup, R.id.iv_background).forEach { assertEquals(View.GONE, login.findViewById<View>(it).visibility) }
        assertEquals(activity.getColor(R.color.black_qdeli), login.findViewById<TextView>(R.id.tv_forgot_password).currentTextColor)
    }

    @Test
    fun aNewerVersionIsOfferedAtLogin() {
        val activity = AppHost.launch().get()
        // The minimum version is set before the login screen opens. With 18 the app still signs in
        // but offers an update, while 1000 in the next test blocks it.
        AppHost.post("dev/minversion", "version" to "18")
        val login = openLogin(activity)
        type(login, R.id.edit_user_name, "demo@example.com")
        type(login, R.id.edit_password, "demo1234")
        tap(login, R.id.btn_login)
        // Not now: on to home
        assertEquals(login.getString(R.string.update_app_message), takeDialog(login, R.id.btn_confirm))
        AppHost.waitFor("home") { dest(activity) == R.id.homeFragment }
    }

    @Test
    fun anOutdatedAppIsAskedToUpdate() {
        val activity = AppHost.launch().get()
        AppHost.post("dev/minversion", "version" to "1000")
        val login = openLogin(activity)
        // The update dialog appears when the login screen opens, before anything is typed.
        AppHost.waitFor("the update dialog") { dialogText(login) != null }
        assertEquals("Please update the app to continue.", takeDialog(login))
        // After the dialog is dismissed, the app starts a VIEW intent for the store page of its
        // own package, and Robolectric records it as the next started activity.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("details?id=" + activity.packageName))
    }
}
