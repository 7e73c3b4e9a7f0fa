package com.torraro.shopping.core.data.source.local.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torraro.shopping.core.data.model.OrderFinishRequest

/**
 * Orders whose finish call could not be sent, kept per user until the next login resends them.
 * See OrderCachingDao_Impl.
 */
@Dao
interface OrderCachingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrderCaching(order: OrderFinishRequest)

    @Query("SELECT * FROM order_cache WHERE user_id = :userId")
    suspend fun fetchOrderCaching(userId: String?): List<OrderFinishRequest>

    @Query("DELETE FROM order_cache WHERE user_id = :userId")
    suspend fun clearOrderCaching(userId: String?): Int
}
