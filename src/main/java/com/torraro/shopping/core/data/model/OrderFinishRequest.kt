/*
 * Builds the parameter map that reports a finished order, turning the payment result into a Gson
 * JSON string.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.Gson

class OrderFinishRequest(
        val orderId: String,
        val response: PayMentData,
        val status: Int,
        val userId: String?,
        val billId: String,
        val isBack: Int?,
        val isTechcombank: Boolean?
) : BaseRequest() {

    fun getMap(): MutableMap<String, Any> {
        val map = getCommonMap()
        map["order_id"] = orderId
        // When isTechcombank is true, data is ""; when it is false or null, data is the
        // PayMentData JSON.
        val data = if (isTechcombank == true) "" else Gson().toJson(response)
        map["data"] = data

        map["status"] = status
        map["billId"] = billId
        // is_back is included only for the value 1, so 0, 2 or null leave it out.
        if (isBack != null && isBack == 1) {
            map["is_back"] = isBack
        }
        return map
    }
}
