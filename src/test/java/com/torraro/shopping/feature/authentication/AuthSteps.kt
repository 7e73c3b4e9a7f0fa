package com.torraro.shopping.feature.authentication

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.MainGraphDirections
import com.torraro.shopping.feature.home.MainActivity

/** Steps the sign-in, registration and recovery tests share: screens, fields, dialogs, codes. */
object AuthSteps {
    fun screen(activity: MainActivity): Fragment = AppHost.currentFragment(activity)!!

    fun dest(activity: MainActivity) = activity.mainNavController.currentDestination?.id

    /** Waits until [id] is the current screen and returns it. */
    fun awaitScreen(activity: MainActivity, id: Int): Fragment {
        AppHost.waitFor("screen ${activity.resources.getResourceEntryName(id)}") {
            dest(activity) == id && AppHost.currentFragment(activity)?.view != null
        }
        return screen(activity)
    }

    /** The login screen, opened as the app's own sign-in prompts open it. */
    fun openLogin(activity: MainActivity): Fragment {
        activity.mainNavController.navigate(MainGraphDirections.loginAction())
        return awaitScreen(activity, R.id.loginFragment)
    }

    fun type(host: Fragment, id: Int, text: String) = host.requireView().findViewById<EditText>(id).setText(text)

    fun tap(host: Fragment, id: Int) = AppHost.click(host.requireView().findViewById(id))

    private fun dialog(host: Fragment): DialogFragment? = host.childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().lastOrNull { it.view?.findViewById<View>(R.id.tv_dialog_msg) != null }

    /** The message of the dialog open over [host], if one is. */
    fun dialogText(host: Fragment): String? =
        dialog(host)?.requireView()?.findViewById<TextView>(R.id.tv_dialog_msg)?.text?.toString()

    /**
     * Waits for a dialog over [host], taps [button] (by default the one that closes it) and returns
     * its message.
     */
    fun takeDialog(host: Fragment, button: Int = 0): String {
        AppHost.waitFor("a dialog") { dialogText(host) != null }
        val view = dialog(host)!!.requireView()
        val text = view.findViewById<TextView>(R.id.tv_dialog_msg).text.toString()
        val cancel = view.findViewById<View>(R.id.btn_cancel)
        AppHost.click(view.findViewById(if (button != 0) button else if (cancel.visibility == View.VISIBLE) R.id.btn_cancel else R.id.btn_confirm))
        return text
    }

    private val codeFields = listOf(R.id.edit_number_one, R.id.edit_number_two, R.id.edit_number_three,
        R.id.edit_number_four, R.id.edit_number_five, R.id.edit_number_six)

    /** Types [code] into the six one-digit fields of a code screen (fewer digits leave fields empty). */
    fun enterCode(host: Fragment, code: String) =
        codeFields.forEachIndexed { i, id -> type(host, id, code.getOrNull(i)?.toString() ?: "") }

    fun codeTyped(host: Fragment) = codeFields.joinToString("") { host.requireView().findViewById<EditText>(it).text }
}
