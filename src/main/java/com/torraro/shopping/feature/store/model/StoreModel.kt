package com.torraro.shopping.feature.store.model

import android.os.Parcelable
import com.torraro.shopping.core.widget.ItemChangeAble
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A store as the server sends it (top page, store search, store detail, banners). Navigation
 * passes it in a bundle, so it is Parcelable. A model built from a store-location id alone uses
 * that id as its store id.
 */
@Parcelize
data class StoreModel(
    @SerializedName("default_storelocationid") val defaultLocationId: String? = null,
    @SerializedName("storeid") private val id: String? = null,
    @SerializedName("name") private val title: String? = null,
    @SerializedName("store_name") val storeName: String? = null,
    @SerializedName("sub_name") val subName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("distance") val distance: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("owner_avatar") val ownerAvatar: List<String>? = null,
    @SerializedName("owner_comment") val onwerComment: String? = null,
    @SerializedName("working_time") val workingTime: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
) : Parcelable, ItemChangeAble {

    val storeId: String? get() = id ?: defaultLocationId

    val name: String? get() = title ?: storeName

    @IgnoredOnParcel
    @Transient
    var isSelected = false

    override fun areItemsTheSame(item: Any): Boolean {
        return item is StoreModel && item.storeId == storeId
    }
}
