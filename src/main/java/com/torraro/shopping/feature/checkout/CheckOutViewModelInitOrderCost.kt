package com.torraro.shopping.feature.checkout

internal inline fun CheckOutViewModel.setUpOrderCostBody() {

    // Reads deliveryFee at the moment the current logistics changes.
    _transportCost.addSource(_curLogistics) {
        _transportCost.value = deliveryFee.value
    }
    // Order total is the sum of product cost, transport cost and tax
    orderCost.addSource(productCostAfterDiscount) { orderCost.value = (transportCost.value ?: 0.0) + (tax.value ?: 0.0) + it }
    // Each source recomputes the whole sum with missing parts as 0.0, e.g. 100.0 products, 20.0
    // transport and null tax give 120.0.
    orderCost.addSource(transportCost) { orderCost.value = (productCostAfterDiscount.value ?: 0.0) + (tax.value ?: 0.0) + it }
    orderCost.addSource(tax) { orderCost.value = (productCostAfterDiscount.value ?: 0.0) + (transportCost.value ?: 0.0) + it }
}
