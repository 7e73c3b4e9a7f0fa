/*
 * Reads the setting object into the nested Setting, which shadows any same-named package type and
 * holds only term_link and policy_link.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class GetPolicyResponse : BaseResponse() {
    @SerializedName("setting")
    val setting: Setting? = null

    class Setting {
        @SerializedName("term_link")
        val term_link: String? = null
        @SerializedName("policy_link")
        val policy_link: String? = null
    }
}
