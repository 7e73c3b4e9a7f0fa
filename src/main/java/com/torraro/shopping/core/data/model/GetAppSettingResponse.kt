/*
 * Wraps a single nullable Setting read from the setting JSON key.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class GetAppSettingResponse : BaseResponse() {
    @SerializedName("setting")
    val setting: Setting? = null
}
