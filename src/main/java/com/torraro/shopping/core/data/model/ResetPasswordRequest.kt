/*
 * Builds the reset-password parameter map from getCommonMap() plus oldpass and newpass, adding
 * each one only when it is non-null.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Request parameter reset password
 */
class ResetPasswordRequest(
    @SerializedName("oldpass") private val oldPassword: String? = null,
    @SerializedName("newpass") private val newPassword: String? = null
) : BaseRequest() {
    val map: Map<String, Any>
        get() {
            val map = this.getCommonMap()
            // An empty string is still sent; only null leaves the key out.
            oldPassword?.let { map["oldpass"] = it }
            newPassword?.let { map["newpass"] = it }

            return map
        }
}
