package com.torraro.shopping.feature.authentication

import android.app.Dialog

/**
 * Dismisses the connection error dialog.
 */
object DismissConnectErrorDialog : (Dialog?) -> Unit {
    /**
     * A null dialog is ignored.
     */
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
