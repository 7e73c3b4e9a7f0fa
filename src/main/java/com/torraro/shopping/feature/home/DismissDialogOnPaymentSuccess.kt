/*
 * Callback that dismisses the supplied dialog; a null input does nothing.
 */
package com.torraro.shopping.feature.home

import android.app.Dialog

object DismissDialogOnPaymentSuccess : Function1<Dialog?, Unit> {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
