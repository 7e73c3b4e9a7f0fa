/*
 * Deletion response that declares no fields of its own beyond those in BaseResponse.
 */
package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.base.BaseResponse

class DeleteGroupOderResponse : BaseResponse() {
}
