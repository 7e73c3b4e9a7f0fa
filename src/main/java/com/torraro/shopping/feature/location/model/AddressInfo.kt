/*
 * Gson-mapped address body built on BaseRequest, with each JSON key named by its SerializedName.
 * Every field starts as null, and only name and address can be read from outside.
 */
package com.torraro.shopping.feature.location.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AddressInfo : BaseRequest() {


    @SerializedName("district_id")
    private val districtId: String? = null


    @SerializedName("address_default")
    private val addressDefalt: String? = null

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("address")
    val address: String? = null

    /**
     * With a default Gson instance, fields left null are left out of the serialized JSON.
     */
    @SerializedName("latitude")
    private val latitude: Double? = null

    @SerializedName("longitude")
    private val longitude: Double? = null


    @SerializedName("storelocationid")
    private val storeLocationId: String? = null


    @SerializedName("area_id")
    private val areaId: String? = null


    @SerializedName("ward_id")
    private val wardId: String? = null


}
