/*
 * Gson target for registration data: profile and address lists of RegistrationItem, an area list
 * of RegistrationArea, and terms and policy as plain strings, each null when its key is absent.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.authentication.model.RegistrationArea
import com.torraro.shopping.feature.authentication.model.RegistrationItem
import com.google.gson.annotations.SerializedName

class ListRegistrationResponse : BaseResponse() {
    @SerializedName("listProfile")
    val listProfile: List<RegistrationItem>? = null

    @SerializedName("listAddress")
    val listAddress: List<RegistrationItem>? = null

    @SerializedName("listArea")
    val listArea: List<RegistrationArea>? = null

    @SerializedName("terms")
    val terms: String? = null

    @SerializedName("policy")
    val policy: String? = null
}
