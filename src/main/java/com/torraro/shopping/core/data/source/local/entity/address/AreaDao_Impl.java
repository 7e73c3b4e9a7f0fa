/*
 * Implements AreaDao for a Room database and holds its own AreaConverter, one per DAO instance.
 */
package com.torraro.shopping.core.data.source.local.entity.address;

import androidx.room.RoomDatabase;

import com.torraro.shopping.core.data.source.local.converter.AreaConverter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AreaDao_Impl implements AreaDao {
  /**
   * This is created when the DAO is built, before the constructor body runs.
   */
  public final AreaConverter __areaConverter = new AreaConverter();

  public AreaDao_Impl(RoomDatabase __db) {
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
