/*
 * Implements ConfigureDao for a Room database and holds its own ListStringConverter, one per DAO
 * instance.
 */
package com.torraro.shopping.core.data.source.local.entity;

import androidx.room.RoomDatabase;

import com.torraro.shopping.core.data.source.local.converter.ListStringConverter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigureDao_Impl implements ConfigureDao {
  /**
   * The field initializer runs before the constructor body, so the converter exists as soon as the
   * DAO does.
   */
  public final ListStringConverter __listStringConverter = new ListStringConverter();

  public ConfigureDao_Impl(RoomDatabase __db) {
    new AtomicBoolean(false);
  }
}
