package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Request parameter secure transaction
 */
class SecureTranModel(
    @SerializedName("task_id") private val taskId: String? = null
) : BaseRequest() {
    val map: Map<String, Any>
        get() {
            val map = this.getCommonMap()
            // task_id is added only when taskId is non-null. Otherwise the map holds only what
            // getCommonMap() supplies.
            taskId?.let { map["task_id"] = it }

            return map
        }
}
