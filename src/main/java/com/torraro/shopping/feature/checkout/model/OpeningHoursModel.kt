/*
 * Groups a store's regular daily hours with its special closing entries. Both lists start empty,
 * so a missing JSON key leaves an empty list.
 */
package com.torraro.shopping.feature.checkout.model

import com.google.gson.annotations.SerializedName

class OpeningHoursModel {

    @SerializedName("daily")
    val daily: MutableList<DayOfWeek> = mutableListOf()

    @SerializedName("special_off")
    val specialOff: MutableList<SpecialOff> = mutableListOf()
}
