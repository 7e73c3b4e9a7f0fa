package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * Paging request; page and type are kept as properties.
 */
class OrderHistoryRequest(val page: Int, limit: Int, val type: Int):BaseRequest()
