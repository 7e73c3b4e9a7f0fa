/*
 * Builds the parameters for a delivery address change. getMap starts from the common base map,
 * adds each non-null field under its JSON key and logs the finished map with Timber.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import timber.log.Timber

class ChangeDeliveryAddressRequest(
    @SerializedName("id") private val addressId: String?,
    @SerializedName("latitude_delivery") private val latitudeDelivery: String?,
    @SerializedName("longitude_delivery") private val longitudeDelivery: String?,
    @SerializedName("district_id") private val districtId: String?,
    @SerializedName("storelocation_ids") private val storeLocationIds: List<String>?,
    @SerializedName("ward_id") private val wardId: String?
) : BaseRequest() {
    fun getMap(): MutableMap<String, Any> {
        val map = getCommonMap()
        // Null fields are left out of the map entirely rather than sent as empty values.
        addressId?.let { map["id"] = it }
        districtId?.let { map["district_id"] = it }
        // The id list is sent as one JSON array string, so ["1","2"] becomes the text ["1","2"]
        // under a single key.
        storeLocationIds?.let { map["storelocation_ids"] = Gson().toJson(it) }
        latitudeDelivery?.let { map["latitude_delivery"] = it }
        longitudeDelivery?.let { map["longitude_delivery"] = it }
        wardId?.let { map["ward_id"] = it }
        Timber.d("ChangeDeliveryAddressRequest ==> ${Gson().toJson(map)}")
        return map
    }
}
