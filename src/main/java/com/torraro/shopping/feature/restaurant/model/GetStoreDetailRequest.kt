/*
 * Builds the parameter map for a store-detail request by starting from BaseRequest's common map.
 * It adds group_id only when a non-null value was passed in.
 */
package com.torraro.shopping.feature.restaurant.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class GetStoreDetailRequest() : BaseRequest() {

    constructor(groupId: String?) : this() {
        this.groupId = groupId
    }

    @SerializedName("group_id")
    private var groupId: String? = null

    fun getMap(): MutableMap<String, Any> {
        val map = getCommonMap()
        groupId?.let { map.put("group_id", it) }
        return map
    }
}
