/*
 * Builds the parameter map for a request that adds products to a group order. It starts from
 * getCommonMap(), adds the group id, and stores the whole item list as one JSON string rather than
 * as nested values.
 */
package com.torraro.shopping.feature.checkout.model

import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.source.local.entity.Product
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import timber.log.Timber

class AddInviteeProductRequest(@SerializedName("group_id")
                               private val groupOrderId: String,
                               @SerializedName("items")
                               private val items: List<Product>
) : BaseRequest() {

    fun getMap(): Map<String, Any> {
        // The cast assumes getCommonMap() returns a map that accepts puts, because the next lines
        // write into it directly.
        val params = getCommonMap() as MutableMap<String, Any>
        params[PARAM_KEY_GROUPORDER_ID] = groupOrderId
        // Gson turns the list into a single JSON array string, so a list of two products becomes
        // "[{...},{...}]" and an empty list becomes "[]".
        val json = Gson().toJson(items)
        params["items"] = json
        Timber.d("InviteeProduct ==>> ${Gson().toJson(params)}")
        return params
    }

    companion object {
        private const val PARAM_KEY_GROUPORDER_ID = "group_id"
    }
}
