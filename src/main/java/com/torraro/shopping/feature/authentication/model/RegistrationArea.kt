/*
 * Gson-mapped area record; each field stays null when its JSON key is absent.
 */
package com.torraro.shopping.feature.authentication.model

import com.google.gson.annotations.SerializedName

class RegistrationArea {

    @SerializedName("areaid")
    val areaId: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("id")
    private val id: String? = null

}
