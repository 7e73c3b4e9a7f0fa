/*
 * Hides the progress dialog, then shows the pair's message in a white dialog; the Boolean flag is
 * ignored.
 */
package com.torraro.shopping.feature.checkout

class ErrorDialogObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (Pair<Boolean, String>) -> Unit {
    override fun invoke(pair: Pair<Boolean, String>) {
        cartConfirmFragment.hideProgressDialog()
        cartConfirmFragment.showWhiteDialog(pair.second)
    }
}
