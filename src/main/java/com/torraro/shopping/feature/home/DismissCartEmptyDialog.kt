/*
 * Closes the passed dialog if there is one; a null dialog is ignored.
 */
package com.torraro.shopping.feature.home

import android.app.Dialog

object DismissCartEmptyDialog : Function1<Dialog?, Unit> {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
