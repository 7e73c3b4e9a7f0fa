/*
 * Declares the Room database over three entity tables: products, cached finished orders and users.
 * It has one abstract accessor per DAO, and Room generates the implementations at build time.
 * Callers get DAOs only from an instance made by Room's database builder.
 */
package com.torraro.shopping.core.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.local.entity.User
import com.torraro.shopping.core.data.source.local.entity.BlueDao
import com.torraro.shopping.core.data.source.local.entity.ConfigureDao
import com.torraro.shopping.core.data.source.local.entity.OrderCachingDao
import com.torraro.shopping.core.data.source.local.entity.ProductDao
import com.torraro.shopping.core.data.source.local.entity.UserDao
import com.torraro.shopping.core.data.source.local.entity.address.AreaDao
import com.torraro.shopping.core.data.source.local.entity.address.DistrictDao
import com.torraro.shopping.core.data.source.local.entity.address.WardDao

/**
 * With exportSchema off, no schema file is written. Any change to these entity classes needs a
 * higher version and a migration, or a destructive fallback where the database is built.
 */
@Database(entities = [Product::class, OrderFinishRequest::class, User::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): ProductDao
    abstract fun userDao(): UserDao
    abstract fun orderCachingDao(): OrderCachingDao
    abstract fun blueDao(): BlueDao
    abstract fun configureDao(): ConfigureDao
    abstract fun addressAreaDao(): AreaDao
    abstract fun addressDistrictDao(): DistrictDao
    abstract fun addressWardDao(): WardDao
}
