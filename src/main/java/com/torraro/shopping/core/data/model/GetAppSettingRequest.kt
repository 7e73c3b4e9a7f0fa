/*
 * A request with no fields of its own beyond what BaseRequest supplies.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

class GetAppSettingRequest : BaseRequest()
