/*
 * Builds the key-value body for an authentication call. It starts from the base request's common
 * map, always adds code and id, and adds is_forgot and email only when they hold a value.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class AuthenticationRequest(
        @field:SerializedName("code") private val code: String,
        @field:SerializedName("id") private val user_id: String,
        @field:SerializedName("is_forgot") private val is_forgot: String,
        @field:SerializedName("email") private val email: String?
) : BaseRequest() {

    fun getMap(): MutableMap<String, Any> {
        return getCommonMap().also {
            it["code"] = code
            it["id"] = user_id
            // An empty is_forgot leaves the key out instead of sending a blank entry.
            if (is_forgot.isNotEmpty())
                it["is_forgot"] = is_forgot
            // A null email leaves the key out.
            email?.let { email -> it["email"] = email }
        }
    }
}
