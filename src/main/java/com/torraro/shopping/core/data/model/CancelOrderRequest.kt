/*
 * Builds a cancel-order body by adding the stored value under task_id to the base request's common
 * map.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class CancelOrderRequest(
    @field:SerializedName("task_id") private val otpInfo: String): BaseRequest() {

    fun getMap(): MutableMap<String, Any> {
        return getCommonMap().apply {
            // put replaces any task_id already present in the common map.
            put("task_id", otpInfo)
        }
    }
}
