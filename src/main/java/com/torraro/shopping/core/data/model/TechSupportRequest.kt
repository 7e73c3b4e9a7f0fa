/*
 * Builds the tech-support parameter map. Title and content are always added, while name and email
 * are added only when they hold non-blank text.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Request parameter tech support
 */
class TechSupportRequest(
    @SerializedName("title")
    private val title: String,
    @SerializedName("content")
    private val content: String,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("email")
    private val email: String?
) : BaseRequest() {

    val map: Map<String, Any>
        get() {
            val map = this.getCommonMap()
            map["title"] = title
            map["content"] = content

            // isNullOrBlank also skips whitespace-only values, so a name of three spaces is not
            // sent. The check also smart-casts name to non-null for the map.
            if (!name.isNullOrBlank()) {
                map["name"] = name
            }
            if (!email.isNullOrBlank()) {
                map["email"] = email
            }
            return map
        }

}
