/*
 * Holds payment card fields mapped from snake_case JSON keys. It is Serializable for passing
 * between components and shown in lists under view type 106.
 */
package com.torraro.shopping.core.data.source.local.entity

import com.torraro.shopping.core.widget.ItemChangeAble
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardItem(
    @SerializedName("card_holder")
    var cardHolder: String? = null,
    @SerializedName("card_number")
    var cardNumber: String? = null,
    @SerializedName("expiry_month")
    var expiryMonth: String? = null,
    @SerializedName("expiry_year")
    var expiryYear: String? = null,
    @SerializedName("cvc_code")
    var cvc: String? = null,
    @SerializedName("card_seq")
    val cardSEG: String? = null,
    @SerializedName("card_icon")
    private val cardIcon: String? = null,
    @SerializedName("card_type")
    val cardType: String? = null
) : ItemChangeAble, Serializable {
    override fun getType(): Int {
        return 106
    }

    /**
     * Always false, so diffing never treats two cards as the same item, even when all their fields
     * are equal.
     */
    override fun areItemsTheSame(newData: Any): Boolean {
        return false
    }
}
