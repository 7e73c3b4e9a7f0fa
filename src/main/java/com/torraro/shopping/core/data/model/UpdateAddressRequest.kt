package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * Address form fields keyed by the ListRegistration names (zipcode, areaid, district_id, ward_id,
 * address); they go out next to the common fields as they are.
 */
class UpdateAddressRequest(val params: Map<String, String>) : BaseRequest()
