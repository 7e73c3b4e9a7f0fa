/*
 * Gson target for the estimate reply: a list of LogisticsItem entries plus pickup and delivery
 * time bounds, fees, payment and day limits, card info, store status and opening hours. Every
 * field is nullable and starts as null, so any key missing from the JSON leaves its property null
 * and it must be checked before use.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.feature.checkout.model.OpeningHoursModel
import com.torraro.shopping.feature.checkout.model.StoreDeliveryTime
import com.google.gson.annotations.SerializedName

class EstimatedListResponse : BaseResponse() {
    @SerializedName("data")
    val data: List<LogisticsItem>? = null
    @SerializedName("min_pick_up_time")
    val minPickUpTime: String? = null
    @SerializedName("max_pick_up_time")
    val maxPickUpTime: String? = null
    @SerializedName("min_delivery_time")
    val minDeliveryTime: String? = null
    @SerializedName("max_delivery_time")
    val maxDeliveryTime: String? = null
    /**
     * The fee arrives as a string, with a ready-formatted copy kept in formattedFee.
     */
    @SerializedName("fee")
    val deliveryFee: String? = null
    @SerializedName("formatted_fee")
    val formattedFee: String? = null
    @SerializedName("supported_payment_type")
    val supportedPaymentType: String? = null
    @SerializedName("limit_delivery_day")
    val limitDeliveryDay: String? = null
    @SerializedName("limit_pick_up_day")
    val limitPickUpDay: String? = null
    @SerializedName("card_info")
    val cardInfo: CardItem? = null
    /**
     * storeClosedToday and disableASAP are typed as String, not Boolean, so their JSON values are
     * kept as text.
     */
    @SerializedName("store_closed_today")
    val storeClosedToday: String? = null
    @SerializedName("task_id")
    val taskId: String? = null
    @SerializedName("disable_asap")
    val disableASAP: String? = null
    @SerializedName("opening_hours")
    val openingHours: OpeningHoursModel? = null
    @SerializedName("store_delivery_time")
    val storeDeliveryTime: StoreDeliveryTime? = null
}
