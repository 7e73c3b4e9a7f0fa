/*
 * Implements DistrictDao for a Room database and holds its own DistrictConverter, one per DAO
 * instance.
 */
package com.torraro.shopping.core.data.source.local.entity.address;

import androidx.room.RoomDatabase;

import com.torraro.shopping.core.data.source.local.converter.DistrictConverter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DistrictDao_Impl implements DistrictDao {
  /**
   * This is created when the DAO is built, before the constructor body runs.
   */
  public final DistrictConverter __districtConverter = new DistrictConverter();

  public DistrictDao_Impl(RoomDatabase __db) {
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
