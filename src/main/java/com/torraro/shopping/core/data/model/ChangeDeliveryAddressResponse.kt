/*
 * Holds the minimum and maximum delivery times as strings, each staying null when the response
 * omits it.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ChangeDeliveryAddressResponse : BaseResponse() {
    @SerializedName("min_delivery_time")
    val minDeliveryTime: String? = null

    @SerializedName("max_delivery_time")
    val maxDeliveryTime: String? = null
}
