/*
 * Holds the inputs for an estimate request: an optional location (area, district, ward, free-text
 * address or saved address id), the product list, and optional logistics, group order and buy-now
 * values.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.store.model.ProductSizeItem
import com.torraro.shopping.feature.store.model.ProductToppingOption
import com.google.gson.annotations.SerializedName

data class EstimatedListRequest(
    val areaId: String? = null,
    val districtId: String? = null,
    val wardId: String? = null,
    val address: String? = null,
    val items: List<Product>,
    var logisticsId: Long? = null,
    var groupOrderId: String? = null,
    val addressId: String? = null,
    val isBuyNow: Boolean? = false
) : BaseRequest() {

    /**
     * One product line in JSON form; itemPrice goes out as price_gross while itemPriceDiscount
     * goes out as price, so Kotlin names and JSON keys do not line up one to one.
     */
    data class LogisticProduct(
        @SerializedName("productid") val itemId: Long,
        @SerializedName("price_gross") val itemPrice: Double,
        @SerializedName("price") val itemPriceDiscount: Double,
        @SerializedName("brandid") val itemBrandId: Long,
        @SerializedName("quantity") val qty: Double,
        @SerializedName("hot_deal_price") val hotdealPrice: Double,
        @SerializedName("group_member_id") val groupMemberId: String?,
        @SerializedName("price_list") val priceList: ProductSizeItem?,
        @SerializedName("option_list") val optionList: List<ProductToppingOption>?,
        @SerializedName("storeid") val storeId: String?,
        @SerializedName("cart_id") val cartId: String?
    )
}
