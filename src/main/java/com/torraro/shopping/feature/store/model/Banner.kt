/*
 * Maps one banner from JSON through Gson, with a linked store model taken from object_data.
 */
package com.torraro.shopping.feature.store.model

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("type") val type: String?,
    @SerializedName("content_id") val contentId: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("object_name") val objectName: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("object_data") val storeModel: StoreModel?,
    @SerializedName("default_storelocationid") val storeLocationId: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, and a copy
     * starts with null.
     */
    var itemClick: ((Banner) -> Unit)? = null
}
