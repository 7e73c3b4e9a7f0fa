/*
 * Gson maps a page of store search results with an is_end marker that defaults to 0.
 * related_stores is parsed into a private field.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.store.model.StoreModel
import com.google.gson.annotations.SerializedName

class SearchStoreResponse : BaseResponse() {
    @SerializedName("list")
    val stores: List<StoreModel>? = null

    @SerializedName("is_end")
    val isEnd: Int = 0

    @SerializedName("related_stores")
    private val relatedStores: List<StoreModel>? = null
}
