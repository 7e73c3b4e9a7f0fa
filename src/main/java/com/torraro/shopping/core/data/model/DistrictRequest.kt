/*
 * Builds the parameters for a district request. areaid is always added as a Long, while token is
 * added only when non-null.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class DistrictRequest(
    @SerializedName("areaid") private val areaid: Long,
    @SerializedName("token") private val token: String?
) : BaseRequest() {

    fun getMap(): MutableMap<String, Any> {
        return getCommonMap().apply {
            put("areaid", areaid)
            token?.let { put("token", it) }
        }
    }
}
