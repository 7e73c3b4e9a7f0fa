package com.torraro.shopping.core.data.model

import com.google.gson.annotations.SerializedName
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.Address

/**
 * The address as the server saved it, null when the key is absent.
 */
class UpdateAddressResponse : BaseResponse() {
    @SerializedName("data")
    val address: Address? = null
}
