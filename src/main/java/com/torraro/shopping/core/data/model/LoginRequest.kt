/*
 * Builds login parameters on top of the common map, choosing email-and-password or fb_token
 * credentials and adding the device token when one is given.
 */
package com.torraro.shopping.core.data.model

import android.text.TextUtils

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("login_app_version") private val version: String = 17.toString(),
    @SerializedName("password") private val pass: String,
    @SerializedName("email") val email: String,
    @SerializedName("url_version") private val urlVersion: String? = null,
    @SerializedName("device_token") private val deviceToken: String? = null,
    @SerializedName("fb_token") private val fb_token: String? = null
) : BaseRequest() {

    fun getMap(): Map<String, Any> {
        val map = getCommonMap()

        // A null or empty fb_token sends email and password; otherwise only fb_token is sent and
        // both are left out.
        if (TextUtils.isEmpty(fb_token)) {
            map["password"] = pass
            map["email"] = email
        } else {
            map["fb_token"] = fb_token.toString()
        }

        deviceToken?.let { map["device_token"] = it }

        return map
    }
}
