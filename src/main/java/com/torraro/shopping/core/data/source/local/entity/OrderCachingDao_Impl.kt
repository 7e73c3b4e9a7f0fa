/*
 * Implements the order cache DAO on Room. Inserts go through an insertion adapter, reads map
 * cursor rows back into OrderFinishRequest, and the per-user delete runs a shared prepared
 * statement through DeleteByIdCallable. Each call is dispatched with CoroutinesRoom.execute, whose
 * boolean marks whether it runs in a transaction. The database and the delete statement are public
 * because DeleteByIdCallable acquires, runs and releases that statement itself. Payment data is
 * written and read as JSON text with Gson.
 */
package com.torraro.shopping.core.data.source.local.entity

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.model.PayMentData
import com.torraro.shopping.core.data.source.local.converter.PaymentDataConverter
import com.google.gson.Gson
import java.util.concurrent.Callable

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class OrderCachingDao_Impl(val __db: RoomDatabase) : OrderCachingDao {
    val __paymentDataConverter: PaymentDataConverter = PaymentDataConverter()

    val __insertionAdapterOfOrderFinishRequest: EntityInsertionAdapter<OrderFinishRequest> =
        object : EntityInsertionAdapter<OrderFinishRequest>(__db) {
            override fun createQuery(): String {
                // The eight placeholders follow the column list, so bind index 1 is order_id and
                // index 8 is requestCodeChecking. REPLACE overwrites any row that conflicts on a
                // key.
                return "INSERT OR REPLACE INTO `order_cache` (`order_id`,`payment_data`,`status`,`user_id`,`bill_id`,`is_back`,`is_techcombank`,`requestCodeChecking`) VALUES (?,?,?,?,?,?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement, value: OrderFinishRequest) {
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
                // status is bound as an integer with no null check.
                statement.bindLong(3, value.status.toLong())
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
                // The boolean flag becomes 1 or 0 while null stays NULL, so the read side can tell
                // unset from false; for example, true binds 1.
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
     * One compiled DELETE is reused across calls. Each caller acquires it and must release it
     * after executing, as DeleteByIdCallable does.
     */
    val __preparedStmtOfDeleteById: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM order_cache WHERE user_id = ?"
                return _query
            }
        }

    /**
     * The adapter insert runs in an explicit transaction, so if the insert throws, endTransaction
     * rolls it back because setTransactionSuccessful was never reached.
     */
    override suspend fun insertOrderCaching(order: OrderFinishRequest): Unit =
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfOrderFinishRequest.insert(order)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })

    override suspend fun fetchOrderCaching(userId: String?): List<OrderFinishRequest> {
        // The pooled query is bound before the callable runs and is released in the finally block
        // along with the cursor, whether or not mapping succeeds.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM order_cache WHERE user_id = ?", 1)
        if (userId == null) _statement.bindNull(1) else _statement.bindString(1, userId)
        return CoroutinesRoom.execute(__db, false, Callable {
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
            try {
                // The cursor count presizes the list; no matching rows gives an empty list, not
                // null.
                val _result = ArrayList<OrderFinishRequest>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val isBack = _cursor.getColumnIndexOrThrow("is_back")
                    val isTechcombank = _cursor.getColumnIndexOrThrow("is_techcombank")
                    // Payment JSON goes back through Gson, and the empty string written when
                    // serialization failed parses to null. is_back keeps NULL as null, and the
                    // flag column maps nonzero to true, so 1 reads as true and NULL as null.
                    _result.add(
                        OrderFinishRequest(
                            _cursor.getString(_cursor.getColumnIndexOrThrow("order_id")),
                            Gson().fromJson(_cursor.getString(_cursor.getColumnIndexOrThrow("payment_data")), PayMentData::class.java),
                            _cursor.getInt(_cursor.getColumnIndexOrThrow("status")),
                            _cursor.getString(_cursor.getColumnIndexOrThrow("user_id")),
                            _cursor.getString(_cursor.getColumnIndexOrThrow("bill_id")),
                            if (_cursor.isNull(isBack)) null else _cursor.getInt(isBack),
                            if (_cursor.isNull(isTechcombank)) null else _cursor.getInt(isTechcombank) != 0
                        ).apply {
                            // requestCodeChecking is set after construction because the
                            // constructor used here does not take it.
                            requestCodeChecking = _cursor.getString(_cursor.getColumnIndexOrThrow("requestCodeChecking"))
                        }
                    )
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * The elvis turns a null result from the Int? callable into 0, so callers get the deleted row
     * count or 0.
     */
    override suspend fun clearOrderCaching(userId: String?): Int =
        CoroutinesRoom.execute(__db, true, DeleteByIdCallable(this, userId)) ?: 0
}
