/*
 * Dismisses the dialog it receives, skipping the call when it is null.
 */
package com.torraro.shopping.feature.home

import android.app.Dialog

object DismissDialogOnResume : Function1<Dialog?, Unit> {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
