/*
 * Suspending contract for locally stored products, users and cached finished orders, so every call
 * must run inside a coroutine.
 */
package com.torraro.shopping.core.data.source.local

import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.source.local.entity.Product

interface LocalDataRepository {
    suspend fun getProductList(): List<Product>
    suspend fun insertProduct(product: Product)
    suspend fun updateProductQty(id: Long, qty: Double)
    suspend fun deleteProduct(id: Long)
    suspend fun deleteAllProducts()
    suspend fun deleteAllUsers()
    suspend fun addProducts(products: List<Product>)

    suspend fun cachingOrder(order: OrderFinishRequest)

    /**
     * rfi may be null; how a null narrows which cached orders match is left to the implementing
     * class.
     */
    suspend fun fetchOrderCaching(rfi: String?): List<OrderFinishRequest>

    suspend fun clearOrderCaching(rfi: String?): Int
}
