package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.source.local.entity.Product

suspend fun CheckOutViewModel.modifyProductDataLocal(product : Product?, index: Int, newQty: Double) {

    _loadingModify.value = Event(true)

    if (product != null) {
        updateQty(index, newQty)
        product.qty = newQty
        updateProductCost()
        // Posted after the cost update, so observers of this row read fresh totals.
        _itemModified.value =
            Event(Pair(index, null))
    }
    _loadingModify.value = Event(false)

}
