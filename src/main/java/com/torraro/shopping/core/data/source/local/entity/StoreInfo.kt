package com.torraro.shopping.core.data.source.local.entity

import com.torraro.shopping.core.widget.ItemChangeAble
import com.google.gson.annotations.SerializedName

/**
 * A pick-up store of the member (login's default_pickup_store). isSelected marks the store in use.
 */
data class StoreInfo(
    @SerializedName("storelocationid")
    val storeId: Long = -1,
    @SerializedName("store_name")
    val storeName: String? = null,
    @SerializedName("address")
    val address: String? = null,
    var isSelected: Boolean = false
) : ItemChangeAble {

    /** Store name over its address, as the cart shows a pick-up store. */
    val addressToShow: String
        get() = "${storeName.orEmpty()}\n${address.orEmpty()}"

    override fun getType(): Int = 102

    override fun areItemsTheSame(item: Any): Boolean = item is StoreInfo && item.storeId == storeId
}
