/*
 * Builds the logout parameter map by adding the panelist id and access key to the inherited common
 * map.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class LogoutRequest : BaseRequest {

    @SerializedName("panelistid")
    private var panelistId: String? = null

    @SerializedName("accessKey")
    private val accessKey: String?

    constructor() {
        this.accessKey = null
    }

    constructor(panelistId: String?, accessKey: String?) {
        this.panelistId = panelistId
        this.accessKey = accessKey
    }

    /**
     * A key is added only when its value is non-null, so an instance from the no-arg constructor
     * yields just the common map.
     */
    fun getMap(): MutableMap<String, Any> {
        val map = getCommonMap()
        accessKey?.let { map["accessKey"] = it }
        panelistId?.let { map["panelistid"] = it }
        return map
    }
}
