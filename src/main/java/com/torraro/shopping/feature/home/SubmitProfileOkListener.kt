/*
 * Posts a submit-profile event and dismisses the dialog before it runs the okay callback, which is
 * the reverse of the reset listener's order.
 */
package com.torraro.shopping.feature.home

import android.app.Dialog
import com.torraro.shopping.core.event.SubmitUserProfile
import org.greenrobot.eventbus.EventBus

class SubmitProfileOkListener(private val onOkay: () -> Unit) : Function1<Dialog?, Unit> {
    override fun invoke(dialog: Dialog?) {
        EventBus.getDefault().post(SubmitUserProfile())
        dialog?.dismiss()
        onOkay()
    }
}
