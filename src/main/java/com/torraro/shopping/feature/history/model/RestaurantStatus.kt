/*
 * Gson-mapped name and profile-status pair per restaurant, made Serializable so OrderDetail can
 * parcel each entry.
 */
package com.torraro.shopping.feature.history.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RestaurantStatus : Serializable {
    @SerializedName("name") val name:String? = null
    @SerializedName("profile_status") val profileStatus:String? = null
    @SerializedName("profile_status_name") val profileStatusName:String? = null
}
