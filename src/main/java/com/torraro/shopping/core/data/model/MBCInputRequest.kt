/*
 * Turns the id, forgot flag, email and an optional fb_id into request parameters added on top of
 * the common map.
 */
package com.torraro.shopping.core.data.model

import android.text.TextUtils
import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class MBCInputRequest(
        @SerializedName("id") private val MBCId: String,
        @SerializedName("is_forgot") private val is_forgot: String,
        @SerializedName("email") private val email: String,
        @SerializedName("fb_id") private val fb_id: String) : BaseRequest() {

    fun getMap(): MutableMap<String, Any> {
        val map = getCommonMap()
        map["id"] = MBCId
        // The same MBCId is sent again under phone, so both keys carry one value.
        map["phone"] = MBCId
        map["is_forgot"] = is_forgot
        map["email"] = email
        // isEmpty treats null and "" alike, so fb_id is left out when blank, while the other three
        // values are always sent, even if empty.
        if(!TextUtils.isEmpty(fb_id)){
            map["fb_id"] = fb_id
        }
        return map
    }
}
