/*
 * Describes a sale condition for a store location: amount type, amount, discount and unit, all
 * kept as nullable strings. It is Parcelable, so it can be written into a Parcel and rebuilt from
 * one. writeToParcel and CREATOR must handle the five fields in the same order.
 */
package com.torraro.shopping.feature.checkout.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SaleCondition(
        @SerializedName("storelocation_id") private val storeLocationId: String?,
        @SerializedName("amount_type") val amountType: String?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("amount_discount") val amountDiscount: String?,
        @SerializedName("unit") val unit: String?) : Parcelable {
    /**
     * Gives an instance with every field null, which also supplies a no-argument constructor for
     * code such as Gson.
     */
    constructor() : this(null, null, null, null, null)

    /**
     * This write order is what createFromParcel reads back: storeLocationId, amountType, amount,
     * amountDiscount, unit. A new field must go at the same position in both places, or the values
     * after it shift into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(storeLocationId)
        writeString(amountType)
        writeString(amount)
        writeString(amountDiscount)
        writeString(unit)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleCondition> = object : Parcelable.Creator<SaleCondition> {
            override fun createFromParcel(source: Parcel): SaleCondition = SaleCondition(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<SaleCondition?> = arrayOfNulls(size)
        }
    }
}
