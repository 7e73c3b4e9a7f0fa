/*
 * Closes the wait-to-send error dialog; a null dialog is left alone.
 */
package com.torraro.shopping.feature.authentication

import android.app.Dialog

object DismissWaitToSendDialog : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
