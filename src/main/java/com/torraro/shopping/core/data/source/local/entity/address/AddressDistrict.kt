/*
 * Holds one district's id and name, filled by Gson from the "id" and "name" JSON keys, and carries
 * them between Android components as a Parcelable.
 */
package com.torraro.shopping.core.data.source.local.entity.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressDistrict(
    @SerializedName("id") val districtId: String? = "",
    @SerializedName("name") val districtName: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(districtId)
        parcel.writeString(districtName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDistrict> {
        override fun createFromParcel(parcel: Parcel): AddressDistrict {
            // Reads the two strings back in the order writeToParcel wrote them, id then name.
            // Swapping the order on either side swaps the fields.
            return AddressDistrict(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AddressDistrict?> {
            return arrayOfNulls(size)
        }
    }
}
