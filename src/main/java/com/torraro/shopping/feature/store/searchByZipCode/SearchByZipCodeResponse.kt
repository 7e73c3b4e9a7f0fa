/*
 * Holds a zip-code search response whose "data" array Gson maps to a list of addresses.
 */
package com.torraro.shopping.feature.store.searchByZipCode

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.Address
import com.google.gson.annotations.SerializedName

class SearchByZipCodeResponse(): BaseResponse() {
    @SerializedName("data")
    private val address: MutableList<Address> = mutableListOf()

    /**
     * Returns the stored mutable list itself, so changes made by callers alter this response.
     */
    fun getAddress(): MutableList<Address> {
        return address
    }
}
