/*
 * Holds the order id and delivery time returned after an order is finished, and is Parcelable so
 * both values can travel in a Parcel.
 */
package com.torraro.shopping.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class OrderFinishResponse(
        @SerializedName("order_id")
        val orderId: String?,
        @SerializedName("delivery_time")
        val deliveryTime: String?
) : BaseResponse(), Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel: orderId first, then
        // deliveryTime. Only these two values cross the parcel, not the inherited state.
        parcel.writeString(orderId)
        parcel.writeString(deliveryTime)
    }

    companion object CREATOR : Parcelable.Creator<OrderFinishResponse> {
        override fun createFromParcel(parcel: Parcel) = OrderFinishResponse(
                parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<OrderFinishResponse>(size)
    }
}
