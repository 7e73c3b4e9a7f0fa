package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * Wards of one district; a blank token is left out.
 */
class WardRequest(val districtId: Long, val token: String) : BaseRequest()
