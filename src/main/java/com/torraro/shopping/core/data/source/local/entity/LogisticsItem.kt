/*
 * Holds one logistics option as Gson reads it from JSON, together with mutable state for pickup,
 * ASAP and a chosen delivery time. Its identity lives in the constructor properties: list diffing
 * through areItemsTheSame compares tpId only, while equals, hashCode and toString use all eleven.
 * The fee is not stored; getFormattedFee parses the raw data object into the nested pack classes
 * on each call. tpId also acts as a marker that isEmpty and isSellPickup read.
 */
package com.torraro.shopping.core.data.source.local.entity

import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.widget.ItemChangeAble
import com.torraro.shopping.feature.location.model.AddressInfo
import com.torraro.shopping.feature.store.model.DeliveryType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import timber.log.Timber

class LogisticsItem(
    @SerializedName("id")
    private var tpId: Long = -2,
    @SerializedName("name")
    private var name: String? = "",
    @SerializedName("avatar")
    private var logo: String? = null,
    @SerializedName("description")
    private var description: String? = "",
    @SerializedName("data")
    private val dataJson: JsonObject? = null,
    @SerializedName("delivery_tax")
    private val deliveryTax: String? = null,
    @SerializedName("pickup_tax")
    private val pickUpTax: String? = null,
    @SerializedName("store_pick_up")
    private var storePickUp: AddressInfo? = null,
    @SerializedName("delivery_options")
    private var deliveryOptions: List<Address>? = null,
    @SerializedName("storelocationid")
    private var storeLocationId: String? = null,
    @SerializedName("total_amount")
    private var totalAmount: String? = null,
) : ItemChangeAble {

    /**
     * Read once at construction from AppSingleton.deliveryType; later changes there do not update
     * this flag.
     */
    var isPickUp: Boolean = AppSingleton.deliveryType == DeliveryType.TAKE_OUT.type

    var enableASAP: Boolean = true
    var isASAP: Boolean = true
    var dateToShow: String? = null
    var deliveryTime: String? = null

    /**
     * The time defaults agree with each other: hour 12 and minute 0 match the text "12:00".
     * Nothing here keeps the three in step after they change.
     */
    var hourOfDayDelivery = 12
    var minutesDelivery = 0
    var formattedDateDelivery: String? = "12:00"

    /**
     * Each item builds its own Gson for getFormattedFee; this field is outside equals and
     * hashCode.
     */
    val gson = Gson()

    override fun areItemsTheSame(newData: Any) = newData is LogisticsItem && tpId == newData.tpId

    fun getDataJson(): JsonObject? {
        return dataJson
    }

    fun getDeliveryOptions(): List<Address>? {
        return deliveryOptions
    }

    fun getDeliveryTax(): String? {
        return deliveryTax
    }

    /**
     * Parses dataJson into PackTransport and returns the first pack's formatted fee. A failed
     * parse is logged, and null data, no packs, a null fee or a failed parse all give an empty
     * string.
     */
    fun getFormattedFee(): String {
        val data = try {
            gson.fromJson(dataJson, PackTransport::class.java)
        } catch (e: Exception) {
            Timber.e("data err: ${e.message}")
            null
        }
        // Example: packs with fees "10" and "20" yield "10"; an empty packs list yields null here
        // and then "" below.
        val firstPack = data?.packs?.firstOrNull()
        return firstPack?.formattedFee ?: ""
    }

    fun getName(): String? {
        return name
    }

    fun getPickUpTax(): String? {
        return pickUpTax
    }

    fun getStoreLocationId(): String? {
        return storeLocationId
    }

    fun getStorePickUp(): AddressInfo? {
        return storePickUp
    }

    fun getTotalAmount(): String? {
        return totalAmount
    }

    fun getTpId(): Long {
        return tpId
    }

    /**
     * -2 is the constructor default, so an item built without an id reports empty.
     */
    fun isEmpty(): Boolean {
        return tpId == -2L
    }

    fun isSellPickup(): Boolean {
        return tpId == -1L
    }

    /**
     * Header row for a pack group; it matches another header by titleHeader alone, so a different
     * storeId does not make it a different row.
     */
    data class PackHeader(val titleHeader: String = "", var storeId: String? = null) : ItemChangeAble {
        override fun areItemsTheSame(newData: Any): Boolean {
            return newData is PackHeader
                    && titleHeader == newData.titleHeader
        }

        override fun getType(): Int {
            return -1
        }

    }

    /**
     * A fixed view type, distinct from PackHeader's -1.
     */
    override fun getType(): Int {
        return 103
    }

    inner class PackTransport {
        @SerializedName("packs")
        var packs: List<PackItem>? = null
    }

    /**
     * Mirrors one pack; getFormattedFee reads only formattedFee, the sole public field.
     */
    inner class PackItem {

        @SerializedName("pack_name")
        private var title: String? = null

        @SerializedName("type")
        private var type: String? = null

        @SerializedName("inventory_code")
        private var inventoryCode: String? = null

        @SerializedName("formatted_fee")
        var formattedFee: String? = null

        @SerializedName("fee")
        private var transferFee: Double? = null

        @SerializedName("estimated_time")
        private var estTime: String? = null

        @SerializedName("group_data")
        private var groupData: List<Any?>? = null

        @SerializedName("service_name")
        private var serviceName: String? = null

        @SerializedName("service_code")
        private var serviceCode: String? = null

        @SerializedName("list_product")
        private var products: List<Product>? = null

    }

    /**
     * Compares only the eleven constructor properties, so items that differ only in the pickup or
     * delivery-time state are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogisticsItem) return false

        if (tpId != other.tpId) return false
        if (name != other.name) return false
        if (logo != other.logo) return false
        if (description != other.description) return false
        if (dataJson != other.dataJson) return false
        if (deliveryTax != other.deliveryTax) return false
        if (pickUpTax != other.pickUpTax) return false
        if (storePickUp != other.storePickUp) return false
        if (deliveryOptions != other.deliveryOptions) return false
        if (storeLocationId != other.storeLocationId) return false
        if (totalAmount != other.totalAmount) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = tpId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (dataJson?.hashCode() ?: 0)
        result = 31 * result + (deliveryTax?.hashCode() ?: 0)
        result = 31 * result + (pickUpTax?.hashCode() ?: 0)
        result = 31 * result + (storePickUp?.hashCode() ?: 0)
        result = 31 * result + (deliveryOptions?.hashCode() ?: 0)
        result = 31 * result + (storeLocationId?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LogisticsItem(tpId=$tpId, name=$name, logo=$logo, description=$description, dataJson=$dataJson, deliveryTax=$deliveryTax, pickUpTax=$pickUpTax, storePickUp=$storePickUp, deliveryOptions=$deliveryOptions, storeLocationId=$storeLocationId, totalAmount=$totalAmount)"
    }


}
