/*
 * Holds the authentication reply that Gson fills in. id, token and questions can be read from
 * outside but are set only through deserialization, while member stays private as raw JSON;
 * validity comes from the base success flag.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AuthenticationResponse: BaseResponse() {
    @SerializedName("id")
    var id: String? = null
    private set

    @SerializedName("token")
    var token: String? = null
    private set

    @SerializedName("member")
    private var member: JsonObject? = null

    @SerializedName("questions")
    var questions: List<Any>? = null
        private set

    // valid unless the success flag is explicitly 0
    override val dataValid: Boolean
        get() {
            // Read once into a local so the null check and the comparison see the same value, for
            // example null→true, 1→true, 0→false.
            val success = isSuccess
            return success == null || success != 0
        }
}
