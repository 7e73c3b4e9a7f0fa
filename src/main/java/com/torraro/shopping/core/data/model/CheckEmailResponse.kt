/*
 * Exposes the id and email of an email check response through getters. fullName is parsed but has
 * no accessor, and each field stays null when absent.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckEmailResponse : BaseResponse() {
    @SerializedName("id")
    private val id: String? = null

    @SerializedName("email")
    private val email: String? = null

    @SerializedName("fullname")
    private val fullName: String? = null

    fun getId(): String? {
        return id
    }

    fun getEmail(): String? {
        return email
    }

}
