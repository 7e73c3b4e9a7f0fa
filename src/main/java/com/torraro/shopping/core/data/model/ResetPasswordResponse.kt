/*
 * Declares no fields of its own; everything comes from BaseResponse.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse

class ResetPasswordResponse : BaseResponse()
