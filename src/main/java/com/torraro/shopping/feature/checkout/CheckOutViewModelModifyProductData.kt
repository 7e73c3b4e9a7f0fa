package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.source.local.entity.Product
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Applies the new quantity locally, sends it, and restores the previous quantity on any
 * non-success result.
 */
internal suspend inline fun CheckOutViewModel.modifyProductDataBody(product: Product?, newQty: Double, index: Int) {

    _loadingModify.value = Event(true)
    // With no product the fallback is newQty and only the loading events are emitted.
    val previousQty = product?.qty ?: newQty
    Timber.d("QUANTITY: NEW ${newQty} Current ${product?.qty} previousQty ${previousQty}")
    delay(2000)
    product?.let {
        Timber.d("QUANTITY: NEW ${newQty} Current ${it.qty} previousQty ${previousQty}")

        updateQty(index, newQty)
        it.qty = newQty
        Timber.d("QUANTITY: NEW ${newQty} Current ${it.qty} previousQty ${previousQty}")
        val result = repo.modifyProduct(it, 2, buyNow)
        if (result is Result.Success) {
            updateProductCost()
            // A null message in the event marks success; failures carry the error text or "Server
            // Err".
            _itemModified.value = Event(index to null)
        } else if (result is Result.Error) {
            it.qty = previousQty
            updateQty(index, previousQty)
            Timber.d("QUANTITY: NEW ${newQty} Current ${it.qty} previousQty ${previousQty}")
            _itemModified.value = Event(index to result.exception.message)
        } else {
            it.qty = previousQty
            updateQty(index, previousQty)
            Timber.d("QUANTITY: NEW ${newQty} Current ${it.qty} previousQty ${previousQty}")
            _itemModified.value = Event(index to "Server Err")
        }
    }
    _loadingModify.value = Event(false)
}
