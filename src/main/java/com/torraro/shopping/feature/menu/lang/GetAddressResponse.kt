/*
 * Response of an address lookup. It adds the returned address list to the inherited base fields.
 */
package com.torraro.shopping.feature.menu.lang

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.Address
import com.google.gson.annotations.SerializedName

class GetAddressResponse:BaseResponse(){
    /**
     * This is read from the JSON key list and stays null when that key is absent.
     */
    @SerializedName("list")
    val address:List<Address>?=null
}
