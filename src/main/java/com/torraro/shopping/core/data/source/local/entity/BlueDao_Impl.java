/*
 * Implements BlueDao for a Room database; building it needs only the database handle.
 */
package com.torraro.shopping.core.data.source.local.entity;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BlueDao_Impl implements BlueDao {
  public BlueDao_Impl(RoomDatabase __db) {
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
