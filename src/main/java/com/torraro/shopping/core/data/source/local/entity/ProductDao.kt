/*
 * Declares Room operations on the products table: bulk and single inserts, full reads, quantity
 * changes and deletes.
 */
package com.torraro.shopping.core.data.source.local.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The local cart. ProductDao_Impl holds the statements.
 */
@Dao
interface ProductDao {
    /**
     * The bulk insert replaces conflicting rows, unlike insertProduct, which ignores them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(arr: List<Product>)

    @Query("SELECT * FROM products")
    suspend fun queryProducts(): List<Product>

    /** Returns -1 when a row with the same key exists already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertProduct(product: Product): Long

    /**
     * Adds to qty for every row with this product_id, while updateProduct sets qty by id; qty 2
     * plus quantity 3 gives 5.
     */
    @Query("UPDATE products SET qty = qty+ :quantity WHERE product_id = :productId")
    suspend fun updateProductWithQty(quantity: Double, productId: Long)

    @Query("UPDATE products SET qty = :qty WHERE id = :id")
    suspend fun updateProduct(qty: Double, id: Long)

    @Query("DELETE FROM products WHERE id = :id")
    suspend fun deleteProductById(id: Long): Int

    @Query("DELETE FROM products")
    suspend fun deleteAllDatas()
}
