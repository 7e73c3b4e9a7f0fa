/*
 * Mirrors a loading flag onto the submit button's spinner and the fragment's loading field.
 */
package com.torraro.shopping.feature.checkout

import com.torraro.delivery.R
import com.torraro.shopping.core.widget.LoadingButton

class LoadingStateObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // When the view or button is missing, the button is skipped, but the field below is still
        // set.
        cartConfirmFragment.view?.findViewById<LoadingButton>(R.id.btn_cart_submit)?.setupLoading(value)
        cartConfirmFragment.loading = value
    }
}
