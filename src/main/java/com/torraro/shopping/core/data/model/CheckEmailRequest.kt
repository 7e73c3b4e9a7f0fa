/*
 * Request that wraps a map of parameters built by the caller, in which values may be null.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

class CheckEmailRequest(
    var params: Map<String, Any?>
) : BaseRequest()
