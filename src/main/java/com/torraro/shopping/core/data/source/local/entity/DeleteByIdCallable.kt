/*
 * Deletes every order_cache row for one user through the DAO's shared prepared statement, inside a
 * write transaction, and returns the number of rows deleted.
 */
package com.torraro.shopping.core.data.source.local.entity

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class DeleteByIdCallable(
    private val dao: OrderCachingDao_Impl,
    private val userId: String?
) : Callable<Int?> {
    override fun call(): Int {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteById.acquire()
        var _argIndex = 1
        // A null id binds SQL NULL, which = never matches, so nothing is deleted.
        if (userId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, userId)
        }
        dao.__db.beginTransaction()
        return try {
            val _result: Int = _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
            _result
        } finally {
            dao.__db.endTransaction()
            dao.__preparedStmtOfDeleteById.release(_stmt)
        }
    }
}
