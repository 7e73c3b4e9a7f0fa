/*
 * Declares a Room data access interface with no query methods.
 */
package com.torraro.shopping.core.data.source.local.entity.address

import androidx.room.Dao

@Dao
interface AreaDao {

}
