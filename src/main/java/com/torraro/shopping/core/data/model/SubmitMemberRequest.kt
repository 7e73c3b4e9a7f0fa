package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * POST MemberRequest
 */
class SubmitMemberRequest(val mapField: Map<String, Any>) : BaseRequest()
