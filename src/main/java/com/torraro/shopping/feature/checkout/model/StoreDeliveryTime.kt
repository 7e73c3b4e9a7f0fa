/*
 * Gson model for a store's lunch and dinner delivery windows and its open-hour type, all kept as
 * raw strings. @Keep tells code shrinking not to remove or rename the class.
 */
package com.torraro.shopping.feature.checkout.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class StoreDeliveryTime {

    @SerializedName("lunch_start")
    private val lunchStart: String? = null

    @SerializedName("lunch_end")
    private val lunchEnd: String? = null

    @SerializedName("dinner_start")
    private val dinnerStart: String? = null

    @SerializedName("dinner_end")
    private val dinnerEnd: String? = null

    @SerializedName("open_hour_type")
    private val openHourType: String? = null
}
