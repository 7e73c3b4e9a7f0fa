/*
 * Fixes ListConverter's type parameter to AddressWard, adding no members.
 */
package com.torraro.shopping.core.data.source.local.converter

import com.torraro.shopping.core.data.source.local.entity.address.AddressWard

class WardConverter : ListConverter<AddressWard>()
