/*
 * Holds a list of Product as the payload for a local cart update.
 */
package com.torraro.shopping.core.event

import com.torraro.shopping.core.data.source.local.entity.Product

class CartListDataUpdateLocalEvent(val data: List<Product>)
