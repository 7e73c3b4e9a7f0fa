/*
 * Gson-mapped registration field description; every value is a nullable string, including
 * mandatory, and only type is private.
 */
package com.torraro.shopping.feature.authentication.model

import com.google.gson.annotations.SerializedName

class RegistrationItem {

    @SerializedName("label")
    val label: String? = null

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("mandatory")
    val mandatory: String? =null
}
