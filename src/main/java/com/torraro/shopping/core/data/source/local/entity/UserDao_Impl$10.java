/*
 * Callable that empties the users table inside one Room transaction, borrowing the DAO's shared
 * prepared statement and returning Unit to the coroutine caller.
 */
package com.torraro.shopping.core.data.source.local.entity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UserDao_Impl$10 implements Callable {
  public final UserDao_Impl this$0;

  public UserDao_Impl$10(final UserDao_Impl impl) {
    this.this$0 = impl;
  }

  @Override
  public Object call() throws Exception {
    final SupportSQLiteStatement _stmt = this$0.__preparedStmtOfDeleteUsers.acquire();
    this$0.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw; otherwise endTransaction rolls the delete back.
      this$0.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this$0.__db.endTransaction();
      // Releasing in finally returns the statement to the shared pool even on failure, so later
      // calls can acquire it again.
      this$0.__preparedStmtOfDeleteUsers.release(_stmt);
    }
  }
}
