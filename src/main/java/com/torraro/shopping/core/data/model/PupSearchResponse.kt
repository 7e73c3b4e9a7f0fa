/*
 * Gson fills list from the reply's "list" key; when that key is absent, the empty default stays.
 */
package com.torraro.shopping.core.data.model

import com.google.gson.annotations.SerializedName
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.source.local.entity.PupAddress

/** One page of pick-up points. */
class PupSearchResponse : BaseResponse() {
    @SerializedName("list")
    val list: List<PupAddress> = emptyList()
}
