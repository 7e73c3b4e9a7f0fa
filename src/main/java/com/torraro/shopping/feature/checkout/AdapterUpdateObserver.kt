/*
 * Swaps the fragment's active adapter to its confirm adapter, loads the new item list into it,
 * then reinitializes the adapter.
 */
package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.widget.ItemChangeAble

private class AdapterUpdateObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (List<ItemChangeAble>?) -> Unit {
    override fun invoke(list: List<ItemChangeAble>?) {
        // A null list changes nothing and keeps the previous adapter.
        list?.let {
            cartConfirmFragment.adapter = cartConfirmFragment.adapterConfirm
            cartConfirmFragment.adapter.updateData(it)
            cartConfirmFragment.initAdapter()
        }
    }
}
