/*
 * Holds one order-history entry whose fields Gson fills by the JSON keys in the SerializedName
 * annotations. It turns raw flag values into View.VISIBLE or View.GONE for the list screen and
 * compares entries for list updates. It also lets Android pass an order between components as a
 * Parcelable. The private Parcel constructor reads all 28 values in the same order that
 * writeToParcel writes them, so any added, removed or reordered field must change both in step.
 */
package com.torraro.shopping.feature.history.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.enum_.DeliveryPickUpStatus
import com.google.gson.annotations.SerializedName

/**
 * deliveryDate is the only constructor parameter without a default, so any direct construction
 * must pass it.
 */
data class OrderData(
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("created_date")
    private val orderDayCreate: String? = null,
    @SerializedName("task_id")
    val orderTaskId: Long = 0,
    @SerializedName("order_status")
    val orderStatus: Int = 0,
    @SerializedName("total_amount")
    private val orderPriceAmt: Double = 0.0,
    @SerializedName("total_product")
    private val orderProductAmt: Long = 0,
    @SerializedName("thumbnail")
    val orderImg: String? = null,
    @SerializedName("status_name")
    val orderStatusString: String? = null,
    /** total amount*/
    @SerializedName("formatted_total_amount")
    private val orderPriceAmtString: String? = null,
    @SerializedName("formatted_date")
    val orderDayCreateFm: String? = null,
    @SerializedName("is_repeat")
    private val isRepeat: Int = 0,
    @SerializedName("packId")
    private val packId: Long = 0,
    @SerializedName("item_type")
    val itemType: Int = 0,
    @SerializedName("qr_code")
    private val qrURL: String? = null,
    @SerializedName("show_order_total_items")
    val totalPack: String? = null,
    @SerializedName("is_cancel")
    private val isCancel: String? = null,
    @SerializedName("store_name")
    val storeName: String? = null,
    @SerializedName("formatted_delivery_fee")
    val formattedDeliveryFee: String? = null,
    @SerializedName("formatted_final_amount")
    val formattedFinalAmount: String? = null,
    @SerializedName("formatted_tax_amount")
    val formattedTaxAmount: String? = null,
    @SerializedName("payment_status")
    private val paymentStatus: String? = null,
    @SerializedName("store_address")
    val storeAddress: String? = null,
    @SerializedName("deliver_pickup")
    private val deliverPickupStatus: String? = null,
    @SerializedName("store_latitude")
    val storeLatitude: String? = null,
    @SerializedName("store_longitude")
    val storeLongitude: String? = null,
    @SerializedName("formatted_discount_amount")
    val formattedDiscount: String? = null,
    @SerializedName("formatted_product_amount")
    val formattedProductAmount: String? = null,
    @SerializedName("delivery_date")
    var deliveryDate: String?,
) : ItemChangeAble, Parcelable {

    override fun areItemsTheSame(newData: Any): Boolean {
        if (newData is OrderData) {
            // Only id, raw creation date, status code and status text decide sameness, so a change
            // that touches only price, store or other fields still counts as the same item.
            return orderId == newData.orderId && orderDayCreate == newData.orderDayCreate
                    && orderStatus == newData.orderStatus && orderStatusString == newData.orderStatusString
        }
        // Any object that is not an OrderData, including one of another list item type, is never
        // the same item.
        return false
    }

    // Both null and whitespace-only values such as "  " hide the delivery/take-out status.
    val showDeliveryTakeOutStatus: Boolean
        get() = !deliverPickupStatus.isNullOrBlank()

    // Plain Long to text with no formatting, e.g. 3 gives "3".
    val productToShow: String
        get() = orderProductAmt.toString()

    // Compares the raw deliver_pickup string with the DELIVERY constant's status, so a null value
    // gives false unless that status is also null.
    fun isDelivery() =
        deliverPickupStatus == DeliveryPickUpStatus.DELIVERY.status

    fun showPaid() : Int {
        // Only the exact string "1" shows the paid mark, while "0", null or " 1" hide it.
        return if(paymentStatus == "1") View.VISIBLE else View.GONE
    }

    fun showCancelButton(isNowOrder: Boolean): Int {
        return when {
            // Both parts must hold: an order with isCancel "1" and isNowOrder false gets GONE.
            isCancel == "1" && isNowOrder -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun showOrderButton(isNowOrder: Boolean): Int {
        return when {
            // This is the opposite of the cancel rule: repeat shows only for orders that are not
            // current, so isRepeat 1 with isNowOrder true gives GONE.
            isRepeat == 1 && !isNowOrder -> View.VISIBLE
            else -> View.GONE
        }
    }

    // Reads the fields in the same order writeToParcel writes them
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // The write order must match the read order, because writing an Int where a Long is read would
    // shift every later field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(orderDayCreate)
        parcel.writeLong(orderTaskId)
        parcel.writeInt(orderStatus)
        parcel.writeDouble(orderPriceAmt)
        parcel.writeLong(orderProductAmt)
        parcel.writeString(orderImg)
        parcel.writeString(orderStatusString)
        parcel.writeString(orderPriceAmtString)
        parcel.writeString(orderDayCreateFm)
        parcel.writeInt(isRepeat)
        parcel.writeLong(packId)
        parcel.writeInt(itemType)
        parcel.writeString(qrURL)
        parcel.writeString(totalPack)
        parcel.writeString(isCancel)
        parcel.writeString(storeName)
        parcel.writeString(formattedDeliveryFee)
        parcel.writeString(formattedFinalAmount)
        parcel.writeString(formattedTaxAmount)
        parcel.writeString(paymentStatus)
        parcel.writeString(storeAddress)
        parcel.writeString(deliverPickupStatus)
        parcel.writeString(storeLatitude)
        parcel.writeString(storeLongitude)
        parcel.writeString(formattedDiscount)
        parcel.writeString(formattedProductAmount)
        parcel.writeString(deliveryDate)
    }

    // Returns 0 because the parcel carries only strings and numbers and no special objects such as
    // file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this companion through the CREATOR name when it rebuilds orders from a parcel.
    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            return OrderData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework then
         * fills.
         */
        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }
}
