/*
 * Implements WardDao for a Room database and holds its own WardConverter, one per DAO instance.
 */
package com.torraro.shopping.core.data.source.local.entity.address;

import androidx.room.RoomDatabase;

import com.torraro.shopping.core.data.source.local.converter.WardConverter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WardDao_Impl implements WardDao {
  /**
   * This is created when the DAO is built, before the constructor body runs.
   */
  public final WardConverter __wardConverter = new WardConverter();

  public WardDao_Impl(RoomDatabase __db) {
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
