/*
 * Response type for adding invitee products; it adds nothing to BaseResponse.
 */
package com.torraro.shopping.feature.checkout.model

import com.torraro.shopping.core.base.BaseResponse

class AddInviteeProductResponse : BaseResponse()
