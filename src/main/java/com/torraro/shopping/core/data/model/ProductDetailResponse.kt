/*
 * Gson maps the product detail payload: the product, sale conditions, close-store and
 * buy-now/add-to-cart flags held as strings, and private open and close times. Each field stays
 * null when its key is missing from the JSON.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.checkout.model.SaleCondition
import com.google.gson.annotations.SerializedName

class ProductDetailResponse : BaseResponse() {
    @SerializedName("product")
    val product: Product? = null
    @SerializedName("close_store")
    val closeStore: String? = null
    @SerializedName("sale_condition")
    val saleCondition: List<SaleCondition>? = null
    @SerializedName("enable_buy_now")
    val enableBuyItNow: String? = null
    @SerializedName("enable_add_cart")
    val enableAddCart: String? = null
    @SerializedName("open_time")
    private val openTime: String? = null
    @SerializedName("close_time")
    private val closeTime: String? = null
}
