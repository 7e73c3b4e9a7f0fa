/*
 * Dismisses the given dialog and does nothing when the dialog is null.
 */
package com.torraro.shopping.feature.home

import android.app.Dialog

object DismissDialogOnNotification : Function1<Dialog?, Unit> {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
