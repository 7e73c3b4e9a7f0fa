package com.torraro.shopping.core.data.model

import com.google.gson.annotations.SerializedName
import com.torraro.shopping.core.base.BaseResponse

/**
 * url is where the server now serves the uploaded file.
 */
class UploadImageResponse : BaseResponse() {
    @SerializedName("url")
    val url: String? = null
}
