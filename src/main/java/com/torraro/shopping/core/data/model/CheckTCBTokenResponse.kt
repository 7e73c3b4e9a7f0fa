/*
 * Carries a single status string that is settable only within the class and stays null when
 * absent.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckTCBTokenResponse : BaseResponse() {
    @SerializedName("status")
    var status: String? = null
        private set
}
