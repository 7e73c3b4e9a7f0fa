/*
 * Response type with no fields beyond those inherited from BaseResponse.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse

class ChangePasswordResponse: BaseResponse()
