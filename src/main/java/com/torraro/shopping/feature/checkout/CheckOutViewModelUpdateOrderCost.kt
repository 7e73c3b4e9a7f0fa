package com.torraro.shopping.feature.checkout

suspend fun CheckOutViewModel.updateOrderCost(){

    // Null until the discounted cost is known; pickup orders add no delivery fee.
    orderCost.value = productCostAfterDiscount.value?.let {
        it + (tax.value ?: 0.0) + if (isPickUp.value == true) 0.0 else (deliveryFee.value ?: 0.0)
    }
}
