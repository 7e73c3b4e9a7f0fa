/*
 * Returns the map from getCommonMap with an "id" entry added.
 */
package com.torraro.shopping.feature.account.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class DeleteAddressRequest(
        @SerializedName("id")
        private val id: String) : BaseRequest(){

        fun getMap(): MutableMap<String, Any> {
                val maps = getCommonMap()
                // Written last, so it replaces any "id" the common map already holds.
                maps["id"] = id
                return maps
        }
}
