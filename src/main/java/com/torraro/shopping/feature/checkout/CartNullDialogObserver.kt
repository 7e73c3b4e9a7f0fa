/*
 * Whenever an Int arrives, whatever its value, shows an error dialog saying no logistics option is
 * selected, with a close button that dismisses it.
 */
package com.torraro.shopping.feature.checkout

import com.torraro.delivery.R
import com.torraro.shopping.core.widget.BaseDialog

private class CartNullDialogObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The dialog is attached to the fragment's child fragment manager under the tag CART_NULL.
        BaseDialog(
            cartConfirmFragment.getString(R.string.string_err_common_title),
            cartConfirmFragment.getString(R.string.string_checkout_err_logistics_unselected_msg),
            cartConfirmFragment.getString(R.string.string_btn_close),
            false,
            onEventMessage = { it?.dismiss() }
        ).show(cartConfirmFragment.childFragmentManager, "CART_NULL")
    }
}
