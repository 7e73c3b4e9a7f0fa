/*
 * Wraps the menu list that Gson reads from listMenu; details is an empty list when that key is
 * absent.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.home.model.MenuItem
import com.google.gson.annotations.SerializedName

class MenuResponse : BaseResponse() {
    @SerializedName("listMenu")
    val details:List<MenuItem> = emptyList()
}
