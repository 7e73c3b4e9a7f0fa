/*
 * Holds the order detail rows and keeps order_info as raw JSON, which getOrderDataToShow converts
 * to OrderData when asked.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.history.model.OrderData
import com.torraro.shopping.feature.history.model.OrderDetail
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import timber.log.Timber

class OrderHistoryDetailResponse : BaseResponse() {
    @SerializedName("data")
    var details: List<OrderDetail>? = null
        private set

    @SerializedName("order_info")
    private var orderData: JsonElement? = null

    /**
     * Parses again on every call. Returns null when order_info is absent; when parsing throws, it
     * logs the message through Timber and also returns null.
     */
    fun getOrderDataToShow(): OrderData? {
        var orderData: OrderData? = null
        // this.orderData is the raw JSON field, while the local variable of the same name holds
        // the parsed result.
        if (this.orderData != null) {
            try {
                orderData = Gson().fromJson(this.orderData, OrderData::class.java)
            }catch (e:Exception){
                Timber.e("Parse failed: ${e.message}")
            }
        }
        return orderData

    }
}
