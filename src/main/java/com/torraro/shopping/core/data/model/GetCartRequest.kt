/*
 * Carries repeadId and repeatType, both defaulting to zero when not given.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

data class GetCartRequest(
    val repeadId: Long = 0,
    val repeatType: Int = 0
) : BaseRequest()
