package com.torraro.shopping.feature.home

import android.app.Dialog

/**
 * Dismisses the given dialog; a null dialog is ignored.
 */
object OnBackPressedDismissDialog : Function1<Dialog?, Unit> {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
