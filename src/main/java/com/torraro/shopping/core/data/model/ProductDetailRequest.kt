/*
 * Holds a nullable product id and store id on top of BaseRequest.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

class ProductDetailRequest(
    var id: String?,
    var storeId: String?
) : BaseRequest()
