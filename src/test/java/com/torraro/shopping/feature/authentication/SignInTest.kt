package com.torraro.shopping.feature.authentication

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.MainGraphDirections
import com.torraro.shopping.core.data.singleton.AppSingleton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun signsInAgainstTheServerAndTheMemberComesBack() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        AppHost.waitFor("the member") { AppSingleton.user.value != null }
        assertEquals("demo@example.com", AppSingleton.user.value!!.email)
        assertEquals("Demo User", AppSingleton.user.value!!.name)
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
        AppHost.waitFor("the error dialog") { login.childFragmentManager.findFragmentByTag("alert_dialog") != null }
        val dialog = login.childFragmentManager.findFragmentByTag("alert_dialog") as DialogFragment
        val message = dialog.requireView().findViewById<TextView>(R.id.tv_dialog_msg).text.toString()
        assertTrue(message, message.isNotBlank())
        assertFalse(AppSingleton.isLogged())
    }
}
