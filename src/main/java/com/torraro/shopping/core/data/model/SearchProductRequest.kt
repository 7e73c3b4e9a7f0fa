package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * Request parameter search product
 */
class SearchProductRequest(
    val offset: Int,
    val limit: Int,
    val categoryId: String?,
    val brandId: String?,
    val keyWord: String?,
    val districtId: String?,
    val wardId: String?
) : BaseRequest()
