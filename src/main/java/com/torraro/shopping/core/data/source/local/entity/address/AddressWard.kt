/*
 * Holds one ward's id and name, filled by Gson from the "id" and "name" JSON keys, and carries
 * them between Android components as a Parcelable.
 */
package com.torraro.shopping.core.data.source.local.entity.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressWard(
    @SerializedName("id") val wardId: String? = "",
    @SerializedName("name") val wardName: String? = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wardId)
        parcel.writeString(wardName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressWard> {
        override fun createFromParcel(parcel: Parcel): AddressWard {
            // This must read in the order writeToParcel writes, id then name, or the two values
            // come back swapped.
            return AddressWard(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AddressWard?> {
            return arrayOfNulls(size)
        }
    }
}
