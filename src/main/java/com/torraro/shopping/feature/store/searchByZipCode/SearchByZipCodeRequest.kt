/*
 * Builds the parameter map for a zip-code search: the common base entries plus the zip code when
 * one is given.
 */
package com.torraro.shopping.feature.store.searchByZipCode

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class SearchByZipCodeRequest(
    @SerializedName("zipcode")
    private val zipcode: String? = null
) : BaseRequest() {
    val map: Map<String, Any>
        get() {
            val map = getCommonMap()
            // With a null zipcode no key is added, so the map holds only the common entries.
            zipcode?.let { map.put("zipcode", it) }
            return map
        }
}
