/*
 * Fixes ListConverter's type parameter to AddressDistrict, adding no members.
 */
package com.torraro.shopping.core.data.source.local.converter

import com.torraro.shopping.core.data.source.local.entity.address.AddressDistrict

class DistrictConverter : ListConverter<AddressDistrict>()
