package com.torraro.shopping.core.data.source.local.entity

import androidx.databinding.BaseObservable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in member shown in the drawer header and the account tab.
 */
@Entity(tableName = "users")
class User(
    var email: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var rank: Int? = null,
    @ColumnInfo(name = "phone_number") var phoneNumber: String? = null,
    @PrimaryKey @ColumnInfo(name = "user_id") var userId: String? = null
) : BaseObservable()
