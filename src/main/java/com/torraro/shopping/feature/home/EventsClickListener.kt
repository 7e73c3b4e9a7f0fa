/*
 * Asks for confirmation before deleting the account. A click shows a BaseWhiteDialog whose yes
 * button posts DeleteAccountEvent on the default EventBus. Both buttons then dismiss the dialog
 * and close the drawer.
 */
package com.torraro.shopping.feature.home

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.torraro.delivery.R
import com.torraro.shopping.core.event.DeleteAccountEvent
import com.torraro.shopping.core.widget.BaseWhiteDialog
import org.greenrobot.eventbus.EventBus

class EventsClickListener(private val host: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        BaseWhiteDialog(
            msg = host.resources.getString(R.string.are_you_sure_that_you_would_like_to_delete_the_account_once_deleted_all_of_the_data_is_deleted),
            btnConfirmText = host.resources.getString(R.string.key_yes),
            btnCancelText = host.resources.getString(R.string.key_no),
            listening = {
                EventBus.getDefault().post(DeleteAccountEvent())
                it?.dismiss()
                host.findViewById<DrawerLayout>(R.id.drawer_layout)
                    ?.closeDrawers()
            },
            cancelListening = {
                it?.dismiss()
                host.findViewById<DrawerLayout>(R.id.drawer_layout)
                    ?.closeDrawers()
            }
        ).show(host.supportFragmentManager, "")
    }
}
