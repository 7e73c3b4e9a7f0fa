/*
 * Combines an area id with the districts Gson reads from the "list" key, on top of BaseResponse,
 * and makes the result Parcelable. writeToParcel stores the id, then the district count, then each
 * district through its own writeToParcel. createFromParcel reads them back in exactly that order.
 */
package com.torraro.shopping.core.data.source.local.entity.address

import android.os.Parcel
import android.os.Parcelable
import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class DistrictResponse(
    var areaId: Long = 0,
    @SerializedName("list") val districts: List<AddressDistrict> = arrayListOf()
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(areaId)
            writeInt(districts.size)
            districts.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistrictResponse> {
        override fun createFromParcel(parcel: Parcel): DistrictResponse {
            val areaId = parcel.readLong()
            val districts = ArrayList<AddressDistrict>().apply {
                // The stored count drives the loop: a count of 3 reads three id and name pairs,
                // and 0 leaves the list empty.
                repeat(parcel.readInt()) { add(AddressDistrict.createFromParcel(parcel)) }
            }
            return DistrictResponse(areaId, districts)
        }

        override fun newArray(size: Int): Array<DistrictResponse?> {
            return arrayOfNulls(size)
        }
    }
}
