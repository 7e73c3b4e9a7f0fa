/*
 * Shows the fragment's progress dialog for true and hides it for false.
 */
package com.torraro.shopping.feature.checkout

class ProgressDialogObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) cartConfirmFragment.showProgressDialog()
        else cartConfirmFragment.hideProgressDialog()
    }
}
