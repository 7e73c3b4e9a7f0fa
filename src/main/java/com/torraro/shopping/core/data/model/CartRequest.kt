/*
 * Carries one cart change for a product: quantity, estimated price, delete and buy-now flags, and
 * optional group, store, size and topping details.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * As a data class, its equality, hashCode and copy cover only these constructor fields, not state
 * inherited from BaseRequest.
 */
data class CartRequest (
        val productId: Long,
        val qty: Double,
        val priceEst: Double,
        val isDelete: Boolean,
        val isBuyNow: Boolean,
        val isInsert: Int,
        val isChangeStore: Int?,
        val groupOrderId: String?,
        val groupMemberId: String?,
        val productCode: String?,
        val priceSizeId: String?,
        val options: List<ToppingOptionModel>?,
        val storeId: String?
        ): BaseRequest() {

}
