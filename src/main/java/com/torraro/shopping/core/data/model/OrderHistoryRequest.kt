package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * Paging request; page, limit and type are kept as properties.
 */
class OrderHistoryRequest(val page: Int, val limit: Int, val type: Int):BaseRequest()
