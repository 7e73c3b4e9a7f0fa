/*
 * One page of order history: orders come from data, and isEnd comes from is_end, which stays 0
 * when that key is absent.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.history.model.OrderData
import com.google.gson.annotations.SerializedName

class OrderHistoryResponse:BaseResponse(){
    @SerializedName("is_end")
    var isEnd: Int = 0
        private set
    @SerializedName("data")
    var orders: List<OrderData>? = null
        private set
}
