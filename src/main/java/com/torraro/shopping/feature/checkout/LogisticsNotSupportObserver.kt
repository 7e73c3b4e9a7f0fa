/*
 * Each Unit signal opens a dialog saying the chosen logistics option is not supported, with only a
 * close button that dismisses it.
 */
package com.torraro.shopping.feature.checkout

import com.torraro.delivery.R
import com.torraro.shopping.core.widget.BaseDialog

class LogisticsNotSupportObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        // The dialog belongs to the fragment's child fragment manager and is tagged
        // LOGISTICS_NOT_SUPPORT.
        BaseDialog(
            message = cartConfirmFragment.getString(R.string.string_checkout_err_logistics_notsupport),
            buttonOkText = cartConfirmFragment.getString(R.string.string_btn_close),
            showCancel = false,
            onEventMessage = { it?.dismiss() }
        ).show(cartConfirmFragment.childFragmentManager, "LOGISTICS_NOT_SUPPORT")
    }
}
