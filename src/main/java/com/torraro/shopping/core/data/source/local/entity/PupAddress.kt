package com.torraro.shopping.core.data.source.local.entity

import com.torraro.shopping.core.widget.ItemChangeAble
import com.google.gson.annotations.SerializedName

/**
 * A pick-up point found by the pick-up search; isSelected marks the member's current one.
 */
data class PupAddress(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("storelocationid")
    val storelocationid: Long = 0,
    @SerializedName("is_selected")
    var isSelected: Boolean = false
) : ItemChangeAble {

    override fun areItemsTheSame(item: Any): Boolean = item is PupAddress && item.id == id
}
