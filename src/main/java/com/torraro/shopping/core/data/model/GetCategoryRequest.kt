/*
 * Builds the parameter map for a category request, adding district and ward filters to the common
 * map only when they hold text.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import timber.log.Timber

class GetCategoryRequest(
    @SerializedName("district_id") private val districtId: String? = null,
    @SerializedName("ward_id") private val wardId: String? = null
) : BaseRequest() {

    fun getMap(): Map<String, Any> {
        val map = getCommonMap()
        // Null, empty or whitespace-only values are skipped, so the key is left out rather than
        // sent blank.
        if (!districtId.isNullOrBlank()) {
            map["district_id"] = districtId
        }
        if (!wardId.isNullOrBlank()) {
            map["ward_id"] = wardId
        }

        Timber.d("GetCategoryRequest ==> ${Gson().toJson(map)}")
        return map
    }
}
