/*
 * Combines a district id with the wards Gson reads from the "list" key, on top of BaseResponse,
 * and makes the result Parcelable. The parcel holds the id, the ward count, then each ward's own
 * fields, and createFromParcel must read them in that same order.
 */
package com.torraro.shopping.core.data.source.local.entity.address

import android.os.Parcel
import android.os.Parcelable
import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class WardResponse(
    var districtId: Long = 0,
    @SerializedName("list") val wards: List<AddressWard> = arrayListOf()
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(districtId)
            writeInt(wards.size)
            wards.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WardResponse> {
        override fun createFromParcel(parcel: Parcel): WardResponse {
            val districtId = parcel.readLong()
            val wards = ArrayList<AddressWard>().apply {
                // Runs once per written ward, so an empty list round-trips as a count of 0.
                repeat(parcel.readInt()) { add(AddressWard.createFromParcel(parcel)) }
            }
            return WardResponse(districtId, wards)
        }

        override fun newArray(size: Int): Array<WardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
