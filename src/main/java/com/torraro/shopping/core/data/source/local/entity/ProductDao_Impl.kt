/*
 * Implements ProductDao on top of a Room database, turning Product objects into rows of the
 * products table and back. Two insertion adapters share one bind layout and differ only in
 * conflict policy: the bulk insert replaces an existing row, while the single insert keeps it.
 * Four shared statements handle the quantity updates and the deletes; each is acquired, bound, run
 * inside a transaction and then released. Every DAO method is a suspend function that passes a
 * Callable to CoroutinesRoom.execute. List fields are stored as strings, the image lists through
 * ListStringConverter and the price and option lists as Gson JSON, and they are parsed back when
 * read.
 */
package com.torraro.shopping.core.data.source.local.entity

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

import com.torraro.shopping.core.data.source.local.converter.ListStringConverter
import com.torraro.shopping.feature.store.converter.ListProductSizeConverter
import com.torraro.shopping.feature.store.converter.ListProductToppingConverter
import com.torraro.shopping.feature.store.model.ProductSizeItem
import com.torraro.shopping.feature.store.model.ProductToppingOption
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.concurrent.Callable

/**
 * Every adapter and statement created in init is bound to the database passed here, and every
 * method runs its work through that same instance.
 */
public class ProductDao_Impl(
    __db: RoomDatabase
) : ProductDao {
  val __db: RoomDatabase

  /**
   * Used only by insertProducts. With INSERT OR REPLACE, a row whose key already exists is deleted
   * and rewritten with the new values.
   */
  val __insertionAdapterOfProduct: EntityInsertionAdapter<Product>

  /**
   * Turns imagesData and imagesData1 into strings for columns 12 and 13 on insert, and parses
   * those columns back in queryProducts.
   */
  val __listStringConverter: ListStringConverter = ListStringConverter()

  val __listProductSizeConverter: ListProductSizeConverter = ListProductSizeConverter()

  val __listProductToppingConverter: ListProductToppingConverter =
      ListProductToppingConverter()

  /**
   * Used only by insertProduct. With INSERT OR IGNORE, a conflicting row is left untouched and
   * nothing new is written.
   */
  val __insertionAdapterOfProduct_1: EntityInsertionAdapter<Product>

  /**
   * Adds to qty rather than setting it, and matches rows on product_id, not on id.
   */
  val __preparedStmtOfUpdateProductWithQty: SharedSQLiteStatement

  /**
   * Sets qty to an absolute value for the row matched by id.
   */
  val __preparedStmtOfUpdateProduct_1: SharedSQLiteStatement

  val __preparedStmtOfDeleteProductById: SharedSQLiteStatement

  /**
   * Has no WHERE clause, so it removes every row in products.
   */
  val __preparedStmtOfDeleteAllDatas: SharedSQLiteStatement
  /**
   * Only the SQL text is supplied here. Each statement is compiled when it is first acquired, then
   * reused by later calls.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfProduct = object : EntityInsertionAdapter<Product>(__db) {
      /**
       * Creates the query for adding a new item to the database.
       */
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `products` (`hasDescription`,`id`,`product_id`,`name`,`code_data`,`code_data1`,`price`,`price_discount`,`price_format`,`formatted_discounted_price`,`description`,`imagesData`,`imagesData1`,`money_label`,`qty`,`is_combo`,`available`,`brand_id`,`brand_name`,`category_id`,`category_id_1`,`category_name`,`price_total_format`,`weight`,`hot_deal_price`,`storeid`,`is_show`,`sell_show_gross`,`store_name`,`group_member_id`,`price_list`,`option_list`,`working_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      /**
       * Bind the values
       *
       * @param statement the SQLite statement to bind the values in
       * @param entity the entity to read the values from
       */
      public override fun bind(statement: SupportSQLiteStatement, entity: Product) {
        // SQLite has no boolean type, so hasDescription is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.hasDescription) 1 else 0
        statement.bindLong(1, _tmp.toLong())
        // Each bind index must equal the position of its column in the INSERT column list above,
        // from 1 to 33 in order. Reordering either side shifts values into the wrong columns.
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.productId)
        // Nullable text fields bind an explicit NULL instead of a string. The same pattern repeats
        // for every nullable string below.
        if (entity.name == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.name)
        }
        if (entity.codeData == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.codeData)
        }
        if (entity.codeData1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.codeData1)
        }
        // price and price_discount are bound as REAL, so fractional amounts such as 12.5 are kept
        // exactly as doubles.
        statement.bindDouble(7, entity.price)
        statement.bindDouble(8, entity.priceDiscount)
        if (entity.fmPrice == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.fmPrice)
        }
        if (entity.fmDiscountPrice == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.fmDiscountPrice)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.description)
        }
        // Both image lists go through the converter and are bound with bindString, with no null
        // branch. These columns always get the converter's output.
        val _tmp_1: String = __listStringConverter.listToString(entity.imagesData)
        statement.bindString(12, _tmp_1)
        val _tmp_2: String = __listStringConverter.listToString(entity.imagesData1)
        statement.bindString(13, _tmp_2)
        if (entity.productCurrency == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.productCurrency)
        }
        // qty and available are doubles, so fractional quantities such as 0.5 are stored
        // unchanged.
        statement.bindDouble(15, entity.qty)
        if (entity.combo == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.combo)
        }
        statement.bindDouble(17, entity.available)
        statement.bindLong(18, entity.brandId)
        if (entity.brandName == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.brandName)
        }
        if (entity.categoryIdData == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.categoryIdData)
        }
        if (entity.categoryIdData1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.categoryIdData1)
        }
        if (entity.categoryName == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.categoryName)
        }
        if (entity.priceTotalFormatted == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, entity.priceTotalFormatted)
        }
        if (entity.weight == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, entity.weight)
        }
        if (entity.hotdealPrice == null) {
          statement.bindNull(25)
        } else {
          // hotdealPrice is an Int widened to Long for bindLong, which loses nothing.
          // queryProducts reads it back with getInt.
          val _tmp_3: Long = entity.hotdealPrice.toLong()
          statement.bindLong(25, _tmp_3)
        }
        if (entity.storeId == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, entity.storeId)
        }
        if (entity.isShow == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, entity.isShow)
        }
        if (entity.sellShowGross == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, entity.sellShowGross)
        }
        if (entity.storeName == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, entity.storeName)
        }
        if (entity.groupMemberId == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, entity.groupMemberId)
        }
        // Lists are stored as JSON; an empty string is stored if serialization fails
        val _tmp_4: String = try {
          // A new Gson instance is created for each list of each bound row.
          Gson().toJson(entity.priceList)
        } catch (e: Exception) {
          ""
        }
        // Column 31 always gets a string, never NULL. queryProducts parses it back with a
        // TypeToken for the same element type.
        statement.bindString(31, _tmp_4)
        val _tmp_5: String = try {
          Gson().toJson(entity.optionList)
        } catch (e: Exception) {
          ""
        }
        statement.bindString(32, _tmp_5)
        // working_time fills the last placeholder, number 33, which matches the 33 question marks
        // in the query.
        if (entity.workingTime == null) {
          statement.bindNull(33)
        } else {
          statement.bindString(33, entity.workingTime)
        }
      }
    }
    // Binds exactly like the adapter above, column for column, and only the conflict clause
    // differs. A change to the column list or the bind order must be made in both adapters.
    this.__insertionAdapterOfProduct_1 = object : EntityInsertionAdapter<Product>(__db) {
      /**
       * Creates the query for adding a new item to the database.
       */
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `products` (`hasDescription`,`id`,`product_id`,`name`,`code_data`,`code_data1`,`price`,`price_discount`,`price_format`,`formatted_discounted_price`,`description`,`imagesData`,`imagesData1`,`money_label`,`qty`,`is_combo`,`available`,`brand_id`,`brand_name`,`category_id`,`category_id_1`,`category_name`,`price_total_format`,`weight`,`hot_deal_price`,`storeid`,`is_show`,`sell_show_gross`,`store_name`,`group_member_id`,`price_list`,`option_list`,`working_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      /**
       * Bind the values
       *
       * @param statement the SQLite statement to bind the values in
       * @param entity the entity to read the values from
       */
      public override fun bind(statement: SupportSQLiteStatement, entity: Product) {
        val _tmp: Int = if (entity.hasDescription) 1 else 0
        statement.bindLong(1, _tmp.toLong())
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.productId)
        if (entity.name == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.name)
        }
        if (entity.codeData == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.codeData)
        }
        if (entity.codeData1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.codeData1)
        }
        statement.bindDouble(7, entity.price)
        statement.bindDouble(8, entity.priceDiscount)
        if (entity.fmPrice == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.fmPrice)
        }
        if (entity.fmDiscountPrice == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.fmDiscountPrice)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.description)
        }
        val _tmp_1: String = __listStringConverter.listToString(entity.imagesData)
        statement.bindString(12, _tmp_1)
        val _tmp_2: String = __listStringConverter.listToString(entity.imagesData1)
        statement.bindString(13, _tmp_2)
        if (entity.productCurrency == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.productCurrency)
        }
        statement.bindDouble(15, entity.qty)
        if (entity.combo == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.combo)
        }
        statement.bindDouble(17, entity.available)
        statement.bindLong(18, entity.brandId)
        if (entity.brandName == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.brandName)
        }
        if (entity.categoryIdData == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.categoryIdData)
        }
        if (entity.categoryIdData1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.categoryIdData1)
        }
        if (entity.categoryName == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.categoryName)
        }
        if (entity.priceTotalFormatted == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, entity.priceTotalFormatted)
        }
        if (entity.weight == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, entity.weight)
        }
        if (entity.hotdealPrice == null) {
          statement.bindNull(25)
        } else {
          // Same widening as the first adapter: an Int value such as 15000 is bound as the Long
          // 15000.
          val _tmp_3: Long = entity.hotdealPrice.toLong()
          statement.bindLong(25, _tmp_3)
        }
        if (entity.storeId == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, entity.storeId)
        }
        if (entity.isShow == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, entity.isShow)
        }
        if (entity.sellShowGross == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, entity.sellShowGross)
        }
        if (entity.storeName == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, entity.storeName)
        }
        if (entity.groupMemberId == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, entity.groupMemberId)
        }
        // Lists are stored as JSON; an empty string is stored if serialization fails
        val _tmp_4: String = try {
          Gson().toJson(entity.priceList)
        } catch (e: Exception) {
          ""
        }
        statement.bindString(31, _tmp_4)
        val _tmp_5: String = try {
          Gson().toJson(entity.optionList)
        } catch (e: Exception) {
          ""
        }
        statement.bindString(32, _tmp_5)
        if (entity.workingTime == null) {
          statement.bindNull(33)
        } else {
          statement.bindString(33, entity.workingTime)
        }
      }
    }
    this.__preparedStmtOfUpdateProductWithQty = object : SharedSQLiteStatement(__db) {
      // The qty on the right is the stored value. Binding 1.5 to a row that holds 2.0 leaves 3.5,
      // and a negative argument lowers the value. Every row with the given product_id changes, and
      // no match is not an error.
      public override fun createQuery(): String = "UPDATE products SET qty = qty+ ? WHERE product_id = ?"
    }
    this.__preparedStmtOfUpdateProduct_1 = object : SharedSQLiteStatement(__db) {
      // Overwrites qty for the row with this id and ignores the value stored before.
      public override fun createQuery(): String = "UPDATE products SET qty = ? WHERE id = ?"
    }
    this.__preparedStmtOfDeleteProductById = object : SharedSQLiteStatement(__db) {
      // Removes rows by id. The row count it reports is returned by deleteProductById.
      public override fun createQuery(): String = "DELETE FROM products WHERE id = ?"
    }
    this.__preparedStmtOfDeleteAllDatas = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM products"
    }
  }

  /**
   * Writes the whole list in one transaction. If any insert throws, endTransaction runs without
   * setTransactionSuccessful, so every insert from this call is rolled back.
   */
  public override suspend fun insertProducts(arr: List<Product>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // insert(arr) binds and runs the same compiled statement once for each element. An empty
        // list runs no insert and commits an empty transaction.
        __insertionAdapterOfProduct.insert(arr)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Loads every row of products. An empty table gives an empty list.
   */
  public override suspend fun queryProducts(): List<Product> {
    val _sql: String = "SELECT * FROM products"
    // The query has zero bound arguments. The pooled RoomSQLiteQuery is released in the finally
    // block below so it can be reused.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The false flag means this read is not wrapped in a transaction, unlike the writes in this
    // class.
    return CoroutinesRoom.execute(__db, false, object : Callable<List<Product>> {
      public override fun call(): List<Product> {
        // The cursor is read in place without copying. The null argument means no cancellation
        // signal is attached.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column indices are looked up once, before the loop, so each row is read by position.
          // getColumnIndexOrThrow throws if a column name is missing, which catches a table whose
          // schema no longer matches these names.
          val _cursorIndexOfHasDescription: Int = getColumnIndexOrThrow(_cursor, "hasDescription")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCodeData: Int = getColumnIndexOrThrow(_cursor, "code_data")
          val _cursorIndexOfCodeData1: Int = getColumnIndexOrThrow(_cursor, "code_data1")
          val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
          val _cursorIndexOfPriceDiscount: Int = getColumnIndexOrThrow(_cursor, "price_discount")
          val _cursorIndexOfFmPrice: Int = getColumnIndexOrThrow(_cursor, "price_format")
          val _cursorIndexOfFmDiscountPrice: Int = getColumnIndexOrThrow(_cursor,
              "formatted_discounted_price")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImagesData: Int = getColumnIndexOrThrow(_cursor, "imagesData")
          val _cursorIndexOfImagesData1: Int = getColumnIndexOrThrow(_cursor, "imagesData1")
          val _cursorIndexOfProductCurrency: Int = getColumnIndexOrThrow(_cursor, "money_label")
          val _cursorIndexOfQty: Int = getColumnIndexOrThrow(_cursor, "qty")
          val _cursorIndexOfCombo: Int = getColumnIndexOrThrow(_cursor, "is_combo")
          val _cursorIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
          val _cursorIndexOfBrandId: Int = getColumnIndexOrThrow(_cursor, "brand_id")
          val _cursorIndexOfBrandName: Int = getColumnIndexOrThrow(_cursor, "brand_name")
          val _cursorIndexOfCategoryIdData: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategoryIdData1: Int = getColumnIndexOrThrow(_cursor, "category_id_1")
          val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "category_name")
          val _cursorIndexOfPriceTotalFormatted: Int = getColumnIndexOrThrow(_cursor,
              "price_total_format")
          val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, "weight")
          val _cursorIndexOfHotdealPrice: Int = getColumnIndexOrThrow(_cursor, "hot_deal_price")
          val _cursorIndexOfStoreId: Int = getColumnIndexOrThrow(_cursor, "storeid")
          val _cursorIndexOfIsShow: Int = getColumnIndexOrThrow(_cursor, "is_show")
          val _cursorIndexOfSellShowGross: Int = getColumnIndexOrThrow(_cursor, "sell_show_gross")
          val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "store_name")
          val _cursorIndexOfGroupMemberId: Int = getColumnIndexOrThrow(_cursor, "group_member_id")
          val _cursorIndexOfPriceList: Int = getColumnIndexOrThrow(_cursor, "price_list")
          val _cursorIndexOfOptionList: Int = getColumnIndexOrThrow(_cursor, "option_list")
          val _cursorIndexOfWorkingTime: Int = getColumnIndexOrThrow(_cursor, "working_time")
          // Capacity is preset to the row count so the list does not have to grow while rows are
          // added.
          val _result: ArrayList<Product> = ArrayList<Product>(_cursor.getCount())
          // The cursor starts before the first row, so each pass handles one row, and the loop
          // ends after the last.
          while (_cursor.moveToNext()) {
            val _item_1: Product
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpProductId: Long
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpCodeData: String?
            if (_cursor.isNull(_cursorIndexOfCodeData)) {
              _tmpCodeData = null
            } else {
              _tmpCodeData = _cursor.getString(_cursorIndexOfCodeData)
            }
            val _tmpCodeData1: String?
            if (_cursor.isNull(_cursorIndexOfCodeData1)) {
              _tmpCodeData1 = null
            } else {
              _tmpCodeData1 = _cursor.getString(_cursorIndexOfCodeData1)
            }
            val _tmpPrice: Double
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice)
            val _tmpPriceDiscount: Double
            _tmpPriceDiscount = _cursor.getDouble(_cursorIndexOfPriceDiscount)
            val _tmpFmPrice: String?
            if (_cursor.isNull(_cursorIndexOfFmPrice)) {
              _tmpFmPrice = null
            } else {
              _tmpFmPrice = _cursor.getString(_cursorIndexOfFmPrice)
            }
            val _tmpFmDiscountPrice: String?
            if (_cursor.isNull(_cursorIndexOfFmDiscountPrice)) {
              _tmpFmDiscountPrice = null
            } else {
              _tmpFmDiscountPrice = _cursor.getString(_cursorIndexOfFmDiscountPrice)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            // No isNull check here. Both adapters write these columns with bindString, and the
            // text goes straight to the converter.
            val _tmpImagesData: List<String>
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfImagesData)
            _tmpImagesData = __listStringConverter.stringToList(_tmp)
            val _tmpImagesData1: List<String>
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfImagesData1)
            _tmpImagesData1 = __listStringConverter.stringToList(_tmp_1)
            val _tmpProductCurrency: String?
            if (_cursor.isNull(_cursorIndexOfProductCurrency)) {
              _tmpProductCurrency = null
            } else {
              _tmpProductCurrency = _cursor.getString(_cursorIndexOfProductCurrency)
            }
            val _tmpQty: Double
            _tmpQty = _cursor.getDouble(_cursorIndexOfQty)
            val _tmpCombo: String?
            if (_cursor.isNull(_cursorIndexOfCombo)) {
              _tmpCombo = null
            } else {
              _tmpCombo = _cursor.getString(_cursorIndexOfCombo)
            }
            val _tmpAvailable: Double
            _tmpAvailable = _cursor.getDouble(_cursorIndexOfAvailable)
            val _tmpBrandId: Long
            _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId)
            val _tmpBrandName: String?
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName)
            }
            val _tmpCategoryIdData: String?
            if (_cursor.isNull(_cursorIndexOfCategoryIdData)) {
              _tmpCategoryIdData = null
            } else {
              _tmpCategoryIdData = _cursor.getString(_cursorIndexOfCategoryIdData)
            }
            val _tmpCategoryIdData1: String?
            if (_cursor.isNull(_cursorIndexOfCategoryIdData1)) {
              _tmpCategoryIdData1 = null
            } else {
              _tmpCategoryIdData1 = _cursor.getString(_cursorIndexOfCategoryIdData1)
            }
            val _tmpCategoryName: String?
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
            }
            val _tmpPriceTotalFormatted: String?
            if (_cursor.isNull(_cursorIndexOfPriceTotalFormatted)) {
              _tmpPriceTotalFormatted = null
            } else {
              _tmpPriceTotalFormatted = _cursor.getString(_cursorIndexOfPriceTotalFormatted)
            }
            val _tmpWeight: String?
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight)
            }
            // Stored by bindLong and read back with getInt, matching the Int field in Product.
            val _tmpHotdealPrice: Int?
            if (_cursor.isNull(_cursorIndexOfHotdealPrice)) {
              _tmpHotdealPrice = null
            } else {
              _tmpHotdealPrice = _cursor.getInt(_cursorIndexOfHotdealPrice)
            }
            val _tmpStoreId: String?
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId)
            }
            val _tmpIsShow: String?
            if (_cursor.isNull(_cursorIndexOfIsShow)) {
              _tmpIsShow = null
            } else {
              _tmpIsShow = _cursor.getString(_cursorIndexOfIsShow)
            }
            val _tmpSellShowGross: String?
            if (_cursor.isNull(_cursorIndexOfSellShowGross)) {
              _tmpSellShowGross = null
            } else {
              _tmpSellShowGross = _cursor.getString(_cursorIndexOfSellShowGross)
            }
            val _tmpStoreName: String?
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName)
            }
            val _tmpGroupMemberId: String?
            if (_cursor.isNull(_cursorIndexOfGroupMemberId)) {
              _tmpGroupMemberId = null
            } else {
              _tmpGroupMemberId = _cursor.getString(_cursorIndexOfGroupMemberId)
            }
            // JSON lists that are missing or cannot be parsed are read as empty lists
            val _tmpPriceList: List<ProductSizeItem>
            val _tmp_2: String?
            _tmp_2 = _cursor.getString(_cursorIndexOfPriceList)
            _tmpPriceList = try {
              // The anonymous TypeToken subclass keeps the generic element type that erasure would
              // otherwise drop, so Gson builds ProductSizeItem objects instead of generic maps.
              val _type: Type = object : TypeToken<List<ProductSizeItem>>() {}.type
              Gson().fromJson<List<ProductSizeItem>>(_tmp_2, _type)
            } catch (e: Exception) {
              emptyList()
            }
            val _tmpOptionList: List<ProductToppingOption>
            val _tmp_3: String?
            _tmp_3 = _cursor.getString(_cursorIndexOfOptionList)
            _tmpOptionList = try {
              // Same technique as the price list, here keeping ProductToppingOption as the element
              // type.
              val _type: Type = object : TypeToken<List<ProductToppingOption>>() {}.type
              Gson().fromJson<List<ProductToppingOption>>(_tmp_3, _type)
            } catch (e: Exception) {
              emptyList()
            }
            val _tmpWorkingTime: String?
            if (_cursor.isNull(_cursorIndexOfWorkingTime)) {
              _tmpWorkingTime = null
            } else {
              _tmpWorkingTime = _cursor.getString(_cursorIndexOfWorkingTime)
            }
            // Arguments must follow the order of Product's constructor parameters. A NULL name
            // becomes "" through orEmpty, and both parsed lists are copied into mutable lists.
            _item_1 =
                Product(_tmpId,_tmpProductId,_tmpName.orEmpty(),_tmpCodeData,_tmpCodeData1,_tmpPrice,_tmpPriceDiscount,_tmpFmPrice,_tmpFmDiscountPrice,_tmpDescription,_tmpImagesData,_tmpImagesData1,_tmpProductCurrency,_tmpQty,_tmpCombo,_tmpAvailable,_tmpBrandId,_tmpBrandName,_tmpCategoryIdData,_tmpCategoryIdData1,_tmpCategoryName,_tmpPriceTotalFormatted,_tmpWeight,_tmpHotdealPrice,_tmpStoreId,_tmpIsShow,_tmpSellShowGross,_tmpStoreName,_tmpGroupMemberId,_tmpPriceList.toMutableList(),_tmpOptionList.toMutableList(),_tmpWorkingTime)
            // hasDescription is derived from the description, so its column is not read back.
            _result.add(_item_1)
          }
          // The list is returned before finally runs, yet the cursor is still closed and the query
          // released, whether the method succeeds or throws.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Adds one product and returns the rowid from insertAndReturnId. Because the adapter uses INSERT
   * OR IGNORE, a conflicting product is not written, and SQLite then reports -1 instead of a
   * rowid.
   */
  public override suspend fun insertProduct(product: Product): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfProduct_1.insertAndReturnId(product)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Adds quantity to qty on every row whose product_id matches. Values are bound before the
   * transaction starts, and the statement is released only after endTransaction.
   */
  public override suspend fun updateProductWithQty(quantity: Double, productId: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire hands out the shared compiled statement. Releasing it in finally lets later calls
      // reuse it instead of compiling it again.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateProductWithQty.acquire()
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, quantity)
      _argIndex = 2
      _stmt.bindLong(_argIndex, productId)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfUpdateProductWithQty.release(_stmt)
      }
    }
  })

  /**
   * Sets qty on the row whose id matches. By contrast, updateProductWithQty adds to qty and
   * matches on product_id.
   */
  public override suspend fun updateProduct(qty: Double, id: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateProduct_1.acquire()
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, qty)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfUpdateProduct_1.release(_stmt)
      }
    }
  })

  /**
   * Returns the number of rows deleted, as counted by executeUpdateDelete. The result is 0 when no
   * row has the id.
   */
  public override suspend fun deleteProductById(id: Long): Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteProductById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteProductById.release(_stmt)
      }
    }
  })

  /**
   * Empties the products table in one transaction. If the delete throws, the transaction is not
   * marked successful and every row stays in place.
   */
  public override suspend fun deleteAllDatas(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllDatas.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAllDatas.release(_stmt)
      }
    }
  })

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<out Any>> = emptyList()
  }
}
