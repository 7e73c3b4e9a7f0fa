/*
 * Dismisses the given dialog, and a null dialog is ignored.
 */
package com.torraro.shopping.feature.checkout

import android.app.Dialog

object DismissDialogAction: Function1<Dialog?, Unit>{
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
