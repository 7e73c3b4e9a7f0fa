package com.torraro.shopping.core.data.source.local.entity

import androidx.room.Dao

/**
 * No queries are declared here; see OrderCachingDao_Impl.
 */
@Dao
interface OrderCachingDao {

}
