/*
 * The order id arrives under "order_id" and is null when the reply lacks it.
 */
package com.torraro.shopping.core.data.model

import com.google.gson.annotations.SerializedName
import com.torraro.shopping.core.base.BaseResponse

class VerifyOtpResponse : BaseResponse() {
    @SerializedName("order_id")
    val orderId: String? = null
}
