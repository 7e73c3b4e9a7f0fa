package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.data.source.local.entity.Product
import timber.log.Timber

suspend fun CheckOutViewModel.removeCartItemLocal(product: Product){
    Timber.e("removeCartItem->>>>>>${product.name}")

    // No server call; only the on-screen list and cost change.
    _items.value = _items.value?.filter { !(product.areItemsTheSame(it) && it is Product) }
    updateProductCost()
}
