package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * Request parameter search store
 */
class SearchStoreRequest(
    val offset: Int,
    val limit: Int,
    val categoryId: String?,
    val keyWord: String?,
    val districtId: String?,
    val wardId: String?
) : BaseRequest()
