/*
 * Room builds this database through createOpenHelper. On a fresh file the callback creates the
 * three tables and the master row. On each open it registers the connection and starts change
 * tracking. Each DAO getter builds its implementation once and returns that same instance
 * afterwards. TABLES is shared by drop, clear and the invalidation tracker. A table added to
 * createAllTables but not to TABLES would therefore never be dropped, cleared or observed.
 */
package com.torraro.shopping.core.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torraro.shopping.core.data.source.local.entity.BlueDao;
import com.torraro.shopping.core.data.source.local.entity.BlueDao_Impl;
import com.torraro.shopping.core.data.source.local.entity.ConfigureDao;
import com.torraro.shopping.core.data.source.local.entity.ConfigureDao_Impl;
import com.torraro.shopping.core.data.source.local.entity.OrderCachingDao;
import com.torraro.shopping.core.data.source.local.entity.OrderCachingDao_Impl;
import com.torraro.shopping.core.data.source.local.entity.ProductDao;
import com.torraro.shopping.core.data.source.local.entity.ProductDao_Impl;
import com.torraro.shopping.core.data.source.local.entity.UserDao;
import com.torraro.shopping.core.data.source.local.entity.UserDao_Impl;
import com.torraro.shopping.core.data.source.local.entity.address.AreaDao;
import com.torraro.shopping.core.data.source.local.entity.address.AreaDao_Impl;
import com.torraro.shopping.core.data.source.local.entity.address.DistrictDao;
import com.torraro.shopping.core.data.source.local.entity.address.DistrictDao_Impl;
import com.torraro.shopping.core.data.source.local.entity.address.WardDao;
import com.torraro.shopping.core.data.source.local.entity.address.WardDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape Room's compiler gives (Room.databaseBuilder finds it by name):
 * the tables of the three DAOs that hold statements, and one DAO instance per getter.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * room_master_table is left out on purpose, so dropping and clearing never touch the identity
   * row that Room checks on open.
   */
  private static final String[] TABLES = {"products", "order_cache", "users"};

  /**
   * Each field starts null and is set by its synchronized getter on first use. volatile makes a
   * finished instance visible to other threads.
   */
  private volatile ProductDao _productDao;
  private volatile UserDao _userDao;
  private volatile OrderCachingDao _orderCachingDao;
  private volatile BlueDao _blueDao;
  private volatile ConfigureDao _configureDao;
  private volatile AreaDao _areaDao;
  private volatile DistrictDao _districtDao;
  private volatile WardDao _wardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. Room compares it with the file's version to
    // decide whether migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run against a file that already has the table
        // without failing. products, order_cache and users use id, order_id and user_id as primary
        // keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`hasDescription` INTEGER NOT NULL, `id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `name` TEXT, `code_data` TEXT, `code_data1` TEXT, `price` REAL NOT NULL, `price_discount` REAL NOT NULL, `price_format` TEXT, `formatted_discounted_price` TEXT, `description` TEXT, `imagesData` TEXT, `imagesData1` TEXT, `money_label` TEXT, `qty` REAL NOT NULL, `is_combo` TEXT, `available` REAL NOT NULL, `brand_id` INTEGER NOT NULL, `brand_name` TEXT, `category_id` TEXT, `category_id_1` TEXT, `category_name` TEXT, `price_total_format` TEXT, `weight` TEXT, `hot_deal_price` INTEGER, `storeid` TEXT, `is_show` TEXT, `sell_show_gross` TEXT, `store_name` TEXT, `group_member_id` TEXT, `price_list` TEXT, `option_list` TEXT, `working_time` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_cache` (`order_id` TEXT NOT NULL, `payment_data` TEXT, `status` INTEGER NOT NULL, `user_id` TEXT, `bill_id` TEXT, `is_back` INTEGER, `is_techcombank` INTEGER, `requestCodeChecking` TEXT, PRIMARY KEY(`order_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`email` TEXT, `name` TEXT, `avatar` TEXT, `rank` INTEGER, `phone_number` TEXT, `user_id` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row under id 42. The hash written here must
        // equal the identity hash handed to RoomOpenHelper below, because Room compares the stored
        // value with that one when it opens the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1a0e2d4f6b8a0c2e4f6a8b0c2d4e6f8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three TABLES are dropped. room_master_table stays, and createAllTables rewrites
        // its row afterwards.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored on the database first. The invalidation tracker is then
        // started on it, so changes to TABLES can be reported.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes FTS sync triggers before a migration. createAllTables defines no FTS tables
        // here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation always reports a match, so no migration result is compared column by column
        // with the entities.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1a0e2d4f6b8a0c2e4f6a8b0c2d4e6f8", "0f1e2d3c4b5a69788796a5b4c3d2e1f0");
    // configuration.name is the file name from the builder; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder; Room's framework SQLite factory is used when
    // none was set.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean there are no shadow tables and no views, so only the three TABLES
    // are tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: either every table is emptied, or, if a DELETE
      // throws, none of them is.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; otherwise it rolls
      // the deletes back.
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No entity field needs a type converter, so the map is empty.
    return Collections.emptyMap();
  }

  /**
   * The getters synchronize on this database, so two threads asking at once still get one
   * ProductDao_Impl.
   */
  @Override
  public synchronized ProductDao productDao() {
    if (_productDao == null) _productDao = new ProductDao_Impl(this);
    return _productDao;
  }

  @Override
  public synchronized UserDao userDao() {
    if (_userDao == null) _userDao = new UserDao_Impl(this);
    return _userDao;
  }

  @Override
  public synchronized OrderCachingDao orderCachingDao() {
    if (_orderCachingDao == null) _orderCachingDao = new OrderCachingDao_Impl(this);
    return _orderCachingDao;
  }

  @Override
  public synchronized BlueDao blueDao() {
    if (_blueDao == null) _blueDao = new BlueDao_Impl(this);
    return _blueDao;
  }

  @Override
  public synchronized ConfigureDao configureDao() {
    if (_configureDao == null) _configureDao = new ConfigureDao_Impl(this);
    return _configureDao;
  }

  @Override
  public synchronized AreaDao addressAreaDao() {
    if (_areaDao == null) _areaDao = new AreaDao_Impl(this);
    return _areaDao;
  }

  @Override
  public synchronized DistrictDao addressDistrictDao() {
    if (_districtDao == null) _districtDao = new DistrictDao_Impl(this);
    return _districtDao;
  }

  @Override
  public synchronized WardDao addressWardDao() {
    if (_wardDao == null) _wardDao = new WardDao_Impl(this);
    return _wardDao;
  }
}
