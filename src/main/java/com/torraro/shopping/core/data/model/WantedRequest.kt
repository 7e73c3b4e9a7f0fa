package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * Tells the server the member wants a product that cannot be bought now.
 */
class WantedRequest(val productId: Long) : BaseRequest()
