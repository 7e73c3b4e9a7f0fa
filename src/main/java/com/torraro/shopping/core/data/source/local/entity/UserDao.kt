/*
 * Empties the users table. Room runs this suspend call on its own background executor.
 */
package com.torraro.shopping.core.data.source.local.entity

import androidx.room.Dao
import androidx.room.Query

@Dao
interface UserDao {
    @Query("DELETE FROM users")
    suspend fun deleteAllUsers()
}
