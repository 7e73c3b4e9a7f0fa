/*
 * Posts a reset-profile event, runs the cancel callback, and then dismisses the dialog; the event
 * and callback still run when the dialog is null.
 */
package com.torraro.shopping.feature.home

import android.app.Dialog
import com.torraro.shopping.core.event.ResetUserProfile
import org.greenrobot.eventbus.EventBus

class ResetProfileOkListener(private val onCancel: () -> Unit) : Function1<Dialog?, Unit> {
    override fun invoke(dialog: Dialog?) {
        EventBus.getDefault().post(ResetUserProfile())
        onCancel()
        dialog?.dismiss()
    }
}
