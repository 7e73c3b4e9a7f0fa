/*
 * Runnable that refreshes all rows of the fragment's current adapter when run.
 */
package com.torraro.shopping.feature.checkout

private class NotifyAdapterTask(
    private val cartConfirmFragment: CartConfirmFragment
) : Runnable {
    override fun run() {
        cartConfirmFragment.adapter.notifyDataSetChanged()
    }
}
