/*
 * Request to change the language. Its map is the common base parameters with the chosen language
 * added.
 */
package com.torraro.shopping.feature.menu.lang

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

class LangRequest(
    @SerializedName("language")
    private val lang: String = ""
) : BaseRequest() {
    fun getMap(): Map<String, @JvmSuppressWildcards Any> {
        val map = getCommonMap()
        // This is written last, so it overrides any language entry from the common map.
        map["language"] = lang
        return map
    }
}
