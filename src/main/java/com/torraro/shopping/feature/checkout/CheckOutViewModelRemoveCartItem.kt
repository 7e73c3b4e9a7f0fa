package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.data.source.local.entity.Product
import timber.log.Timber

suspend fun CheckOutViewModel.removeCartItem(product: Product){
    Timber.e("removeCartItem->>>>>>$product")

    // The local list changes only after the server call succeeds; on error the item stays.
    when (val result = repo.modifyProduct(
        product, 3, buyNow,
        null, null, product.id.toString(), null, null
    )) {
        is Result.Success -> {
            // Only Product entries are removed, never a header that happens to match.
            _items.value = _items.value?.filter { !(product.areItemsTheSame(it) && it is Product) }
            // Drop the store's pack header when no product of that store is left
            val storeList = _items.value?.filter {
                // Collects this store's products plus its header; && binds tighter than ||.
                it is Product && it.storeId == product.storeId || (it is LogisticsItem.PackHeader && it.storeId == product.storeId)
            }
            if (storeList?.size == 1 && storeList[0] is LogisticsItem.PackHeader) {
                _items.value = _items.value?.filter { !(it is LogisticsItem.PackHeader && it.storeId == product.storeId)}
            }
            updateProductCost()
        }
        is Result.Error -> {
            _errEventMessages.value = Event(result.exception.message ?: "Server Err")
        }
        else -> {
            _errEventMessages.value = Event("Server Err")
        }
    }
}
