/*
 * Holds the server's reply to a posted answer (order ids, payment status, OTP info, amounts,
 * points, delivery time and page data) as Gson-mapped fields, and lets it travel through an
 * Android Parcel. writeToParcel and the Parcel constructor handle the same seventeen values in the
 * same order, so adding, removing or reordering a property means changing both. The private amount
 * and point strings also go through the parcel.
 */
package com.torraro.shopping.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.OtpInfo
import com.google.gson.annotations.SerializedName

/**
 * POST answer result
 */
class PostAnswerResponse (
    @SerializedName("order_id")
    var orderId: String?,
    @SerializedName("original_order_id")
    val originalOrderId: String?,
    @SerializedName("payment_status")
    val paymentStatus: Int?,
    @SerializedName("otpInfo")
    val otpInfo: OtpInfo?,

    @SerializedName("billId")
    val billId: String?,
    @SerializedName("total_amt")
    private val totalAmount: String?,
    @SerializedName("order_amt")
    private val orderAmount: String?,
    @SerializedName("pay_amt")
    private val payAmount: String?,
    @SerializedName("redeem_point")
    private val redeemPoint: String?,
    @SerializedName("earn_point")
    private val earnPoint: String?,
    @SerializedName("remaining_point")
    private val remainingPoint: String?,
    @SerializedName("member_point")
    private val memberPoint: String?,
    @SerializedName("cash_amt")
    private val cashAmount: String?,
    var title: String?,
    @SerializedName("delivery_time")
    val deliveryTime: String?,

    @SerializedName("page_data")
    val pageData: String?,
    @SerializedName("callback_url")
    val callBackURL: String?
) : BaseResponse(), Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them. For the nullable Int and the
     * OtpInfo, a flag is read first, and the value itself is read only when that flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) OtpInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(originalOrderId)
        // Nullable non-string values get a presence flag. For example, paymentStatus 3 writes 1
        // and then 3, while null writes only 0, so the reader knows whether a value follows.
        // Strings need no flag because writeString accepts null.
        if (paymentStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentStatus)
        } else {
            parcel.writeInt(0)
        }
        if (otpInfo != null) {
            parcel.writeInt(1)
            // OtpInfo writes its own fields here, and OtpInfo.CREATOR reads them back in the
            // Parcel constructor.
            otpInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(billId)
        parcel.writeString(totalAmount)
        parcel.writeString(orderAmount)
        parcel.writeString(payAmount)
        parcel.writeString(redeemPoint)
        parcel.writeString(earnPoint)
        parcel.writeString(remainingPoint)
        parcel.writeString(memberPoint)
        parcel.writeString(cashAmount)
        parcel.writeString(title)
        parcel.writeString(deliveryTime)
        parcel.writeString(pageData)
        parcel.writeString(callBackURL)
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding instances from a Parcel. newArray
     * returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<PostAnswerResponse> {
        override fun createFromParcel(parcel: Parcel): PostAnswerResponse {
            return PostAnswerResponse(parcel)
        }

        override fun newArray(size: Int): Array<PostAnswerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
