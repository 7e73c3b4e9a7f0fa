/*
 * Builds the password change parameters by adding password, token and id to the common base map.
 * All three are non-null, so each key is always present.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ChangePasswordRequest(
    @SerializedName("password") private val password: String,
    @SerializedName("token") private val token: String,
    @SerializedName("id") private val id: String
) : BaseRequest() {

    fun getMap(): MutableMap<String, Any> {
        return getCommonMap().apply {
            put("password", password)
            put("token", token)
            put("id", id)
        }
    }
}
