/*
 * Gson maps the activation reply: id, phone number, a count_down defaulting to 0, and a private
 * token.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class SendActivationResponse : BaseResponse() {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("phone_number")
    val phoneNumber: String? = null

    @SerializedName("count_down")
    val countDown: Int = 0
    @SerializedName("token")
    private val token: String? = null

    /**
     * True unless isSuccess converts to 0. A null isSuccess yields null, which is not 0, so it
     * also counts as valid.
     */
    override val dataValid: Boolean
        get() = isSuccess?.toInt() != 0
}
