package com.torraro.shopping.core.data.source.local.entity

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.source.local.converter.PaymentDataConverter
import com.google.gson.Gson

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class OrderCachingDao_Impl(val __db: RoomDatabase) : OrderCachingDao {
    /**
     * Created per DAO instance; the insert below serializes with Gson directly.
     */
    val __paymentDataConverter: PaymentDataConverter = PaymentDataConverter()

    val __insertionAdapterOfOrderFinishRequest: EntityInsertionAdapter<OrderFinishRequest> =
        object : EntityInsertionAdapter<OrderFinishRequest>(__db) {
            override fun createQuery(): String {
                // REPLACE deletes any row that conflicts on a key and then inserts the new one, so
                // saving the same order again overwrites it. Placeholders 1 to 8 follow this
                // column list in order.
                return "INSERT OR REPLACE INTO `order_cache` (`order_id`,`payment_data`,`status`,`user_id`,`bill_id`,`is_back`,`is_techcombank`,`requestCodeChecking`) VALUES (?,?,?,?,?,?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement, value: OrderFinishRequest) {
                // Every nullable column binds NULL explicitly, because a slot left unbound from an
                // earlier use of the statement would otherwise keep its old value.
                if (value.orderId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.orderId)
                }
                // Payment data is stored as JSON; an empty string is stored if serialization fails
                val _tmp: String = try {
                    Gson().toJson(value.response)
                } catch (e: Exception) {
                    ""
                }
                statement.bindString(2, _tmp)
                statement.bindLong(3, value.status)
                if (value.userId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.userId)
                }
                if (value.billId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.billId)
                }
                if (value.isBack == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, value.isBack.toLong())
                }
                // The Boolean is stored as 1 or 0, and a null value stays NULL instead of becoming
                // 0.
                val _tmp_1: Int? = value.isTechcombank?.let { (if (it) 1 else 0) }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_1.toLong())
                }
                if (value.requestCodeChecking == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.requestCodeChecking)
                }
            }
        }
    /**
     * Removes every cached order for one user_id, not a single order. The statement is shared and
     * reused, so callers must acquire it and release it.
     */
    val __preparedStmtOfDeleteById: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM order_cache WHERE user_id = ?"
                return _query
            }
        }
}
