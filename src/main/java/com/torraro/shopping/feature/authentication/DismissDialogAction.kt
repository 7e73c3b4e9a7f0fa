package com.torraro.shopping.feature.authentication

import android.app.Dialog

/**
 * Dismisses the register failed dialog.
 */
object DismissDialogAction : (Dialog?) -> Unit {
    /**
     * A null dialog is ignored.
     */
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
