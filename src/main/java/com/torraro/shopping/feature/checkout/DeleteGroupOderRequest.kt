/*
 * Builds the request body for deleting a group order by adding group_id to the map that
 * getCommonMap returns.
 */
package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class DeleteGroupOderRequest (
    @SerializedName("group_id")
    private val groupId: String
) : BaseRequest() {
    fun getMap(): Map<String, Any> {
        val body = getCommonMap()
        // Overwrites any group_id entry already in the common map.
        body["group_id"] = groupId
        return body
    }
}
