package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.source.local.entity.Product

suspend fun CheckOutViewModel.modifyProductDataByItNow(product : Product?, index: Int, newQty: Double){

    _loadingModify.value = Event(true)

    // A null product changes nothing, but loading is still switched off below.
    if (product != null) {
        updateQty(index, newQty)
        product.qty = newQty
        updateProductCost()
    }
    _loadingModify.value = Event(false)
}
