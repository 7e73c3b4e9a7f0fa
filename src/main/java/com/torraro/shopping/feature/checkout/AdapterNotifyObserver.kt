/*
 * Refreshes all rows of the fragment's current adapter on each Boolean, whatever its value.
 */
package com.torraro.shopping.feature.checkout

private class AdapterNotifyObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (Boolean) -> Unit  {
    override fun invoke(value: Boolean) {
        cartConfirmFragment.adapter.notifyDataSetChanged()
    }
}
