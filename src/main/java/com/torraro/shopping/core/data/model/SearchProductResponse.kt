/*
 * Gson maps one page of product search results: the store, the product list and related stores,
 * each null when absent.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.store.model.Product
import com.torraro.shopping.feature.store.model.StoreModel
import com.google.gson.annotations.SerializedName

class SearchProductResponse : BaseResponse() {
    @SerializedName("store")
    val store: StoreModel? = null

    @SerializedName("list")
    val products: List<Product>? = null

    /**
     * Stays 0 when the is_end key is missing; any other value comes from the server.
     */
    @SerializedName("is_end")
    val isEnd: Int = 0

    @SerializedName("related_stores")
    val relatedStores: List<StoreModel>? = null
}
