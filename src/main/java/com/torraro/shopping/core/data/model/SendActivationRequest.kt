/*
 * Builds the activation parameter map. It sends either the email or the id, never both, and always
 * adds is_forgot.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * POST request parameters
 */
class SendActivationRequest(
    @SerializedName("id") private val id: String,
    @SerializedName("email") private val email: String,
    @SerializedName("is_forgot") private val is_forgot: String
) : BaseRequest() {
    val map: Map<String, Any>
        get() {
            val map = this.getCommonMap()
            // An empty email selects the id. For example, an email of "" sends id and no email,
            // while any non-empty email is sent and the id is dropped.
            if (email.isEmpty()) {
                map["id"] = id
            } else {
                map["email"] = email
            }
            map["is_forgot"] = is_forgot

            return map
        }
}
