/*
 * Reacts to drawer callbacks on MainActivity. Opening the drawer hides the soft keyboard for the
 * focused view, and posts a GetMenuEvent while the host's menuItem list is still empty. Any drawer
 * state change shows a popup once when AppSingleton flags a changed answer.
 */
package com.torraro.shopping.feature.home

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.GetMenuEvent
import org.greenrobot.eventbus.EventBus

class DrawerStateListener(private val host: MainActivity) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        //Nothing
    }

    override fun onDrawerOpened(drawerView: View) {
        val view =
            if (host.currentFocus == null)
                View(host.applicationContext)
            else
                host.currentFocus
        host.currentFocus?.let {
            with(host) { hideKeyboard(it) }
        }
        if (host.menuItem.isEmpty()) {
            EventBus.getDefault().post(GetMenuEvent())
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        //nothing
    }

    override fun onDrawerStateChanged(newState: Int) {
        if (AppSingleton.isAnswerChange) {
            // The flag is cleared before the popup is shown because DrawerLayout fires state
            // changes several times during one drag. Clearing it first keeps this to a single
            // popup.
            AppSingleton.isAnswerChange = false
            host.showAnswerChangePopup({}, {})
        }
    }

}
