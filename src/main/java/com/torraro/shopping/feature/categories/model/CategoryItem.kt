/*
 * Holds one category record that Gson fills from the JSON keys named in the annotations, and lets
 * it pass between Android components as a Parcelable. The secondary constructor and writeToParcel
 * are a matched pair: the seven fields are written and read back in the same order, and CREATOR
 * hands each incoming parcel to that constructor.
 */
package com.torraro.shopping.feature.categories.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryItem(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("images") val images: List<String>,
        @SerializedName("code") private val code: String,
        @SerializedName("isEnable") private val isEnable: String?,
        @SerializedName("default_storelocationid") val defaultStoreLocationId: String?,
        @SerializedName("external_link") val externalLink: String?
) : Parcelable {
        /**
         * True only when the raw flag is exactly "1"; null or any other text reads as disabled.
         */
        val enable get() = isEnable == "1"

        /**
         * Reads must follow the write order in writeToParcel exactly. The first four values are
         * asserted non-null, so a parcel holding null in any of them throws.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeStringList(images)
                parcel.writeString(code)
                parcel.writeString(isEnable)
                parcel.writeString(defaultStoreLocationId)
                parcel.writeString(externalLink)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CategoryItem> {
                override fun createFromParcel(parcel: Parcel): CategoryItem {
                        return CategoryItem(parcel)
                }

                override fun newArray(size: Int): Array<CategoryItem?> {
                        return arrayOfNulls(size)
                }
        }
}
