package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * Confirms the code of registration user_id. params are the fields sent by the CheckEmail before
 * it, so the server can create the member from them; a blank device_token is left out.
 */
class ValidateEmailRequest(
    val user_id: String,
    val code: String,
    val device_token: String,
    val params: Map<String, Any>?
) : BaseRequest()
