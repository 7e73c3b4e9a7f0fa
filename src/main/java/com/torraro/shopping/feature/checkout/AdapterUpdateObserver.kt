package com.torraro.shopping.feature.checkout

private class AdapterUpdateObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (List<Checkout>?) -> Unit {
    override fun invoke(list: List<Checkout>?) {
        list?.let {
            cartConfirmFragment.adapter = cartConfirmFragment.adapterConfirm
            cartConfirmFragment.adapter.updateData(it)
            cartConfirmFragment.initAdapter()
        }
    }
}
