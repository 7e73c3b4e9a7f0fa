/*
 * Holds a list of Product as the payload for a cart list update.
 */
package com.torraro.shopping.core.event

import com.torraro.shopping.core.data.source.local.entity.Product

class CartListDataUpdateEvent(val data: List<Product>)
