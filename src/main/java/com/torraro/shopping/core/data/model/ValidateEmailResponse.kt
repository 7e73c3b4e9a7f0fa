package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse

/**
 * Only the result is read: the screen then logs in with the email and password it holds.
 */
class ValidateEmailResponse : BaseResponse()
