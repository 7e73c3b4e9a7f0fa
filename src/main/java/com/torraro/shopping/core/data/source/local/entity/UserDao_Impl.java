/*
 * Room DAO for users that keeps the database and one reusable DELETE statement. deleteAllUsers is
 * a suspend call: it hands UserDao_Impl$10 to CoroutinesRoom.execute, which runs the callable and
 * resumes the continuation with Unit.
 */
package com.torraro.shopping.core.data.source.local.entity;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDao_Impl implements UserDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // SharedSQLiteStatement compiles this query once and lends the same statement through acquire
    // and release instead of recompiling it on each delete.
    this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAllUsers(final Continuation<? super Unit> continuation) {
    // Passing true marks the work as transactional, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new UserDao_Impl$10(this), continuation);
  }
}
