/*
 * Ends the progress dialog, then goes to the result screen on success or shows the error text on
 * failure.
 */
package com.torraro.shopping.feature.checkout

class GotoResultObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (Pair<Boolean, String?>) -> Unit {
    override fun invoke(pair: Pair<Boolean, String?>) {
        cartConfirmFragment.hideProgressDialog()
        if (pair.first) {
            cartConfirmFragment.gotoResultScreen()
        } else {
            // A null message becomes an empty string.
            cartConfirmFragment.showWhiteDialog(pair.second.orEmpty())
        }
    }
}
