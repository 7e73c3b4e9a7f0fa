/*
 * Wraps a reassignable Address reference as the payload for a current address update.
 */
package com.torraro.shopping.core.event

import com.torraro.shopping.core.data.source.local.entity.Address

class UpdateCurrentAddressEvent(var address: Address)
