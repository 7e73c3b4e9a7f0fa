package com.torraro.shopping.core.data.source.local

import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.source.local.entity.BlueDao
import com.torraro.shopping.core.data.source.local.entity.ConfigureDao
import com.torraro.shopping.core.data.source.local.entity.OrderCachingDao
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.local.entity.ProductDao
import com.torraro.shopping.core.data.source.local.entity.UserDao
import com.torraro.shopping.core.data.source.local.entity.address.AreaDao
import com.torraro.shopping.core.data.source.local.entity.address.DistrictDao
import com.torraro.shopping.core.data.source.local.entity.address.WardDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each method runs its DAO call inside withContext(ioDispatcher), so the database work happens on
 * that dispatcher whatever context the caller uses. The configureDao, areaDao, districtDao,
 * wardDao and blueDao parameters have no val, so they are not kept as properties and no method
 * here uses them.
 */
class LocalDataRepositoryImpl(
    val ioDispatcher: CoroutineDispatcher,
    val userDao: UserDao,
    val productDao: ProductDao,
    configureDao: ConfigureDao,
    val orderCachingDao: OrderCachingDao,
    areaDao: AreaDao,
    districtDao: DistrictDao,
    wardDao: WardDao,
    blueDao: BlueDao
) : LocalDataRepository {
    /**
     * The whole list goes to the DAO in one call, without the -1 fallback that insertProduct uses,
     * so how existing rows are treated depends on insertProducts.
     */
    override suspend fun addProducts(arr: List<Product>) = withContext(ioDispatcher) {
        productDao.insertProducts(arr)
    }

    override suspend fun insertProduct(product: Product): Unit = withContext(ioDispatcher) {
        // Any return other than -1L means the insert went through, so no update follows.
        val productWithQty = productDao.insertProduct(product)
        // -1 means the product already exists, so its quantity is updated instead
        if (productWithQty == -1L) productDao.updateProductWithQty(product.qty, product.productId)
    }

    override suspend fun deleteProduct(id: Long): Unit = withContext(ioDispatcher) {
        productDao.deleteProductById(id)
    }

    override suspend fun deleteAllProducts() = withContext(ioDispatcher) {
        productDao.deleteAllDatas()
    }

    /**
     * orEmpty turns a null query result into an empty list, so callers get a non-null list.
     */
    override suspend fun getProductList() = withContext(ioDispatcher) {
        productDao.queryProducts().orEmpty()
    }

    override suspend fun updateProductQty(productId: Long, qty: Double) = withContext(ioDispatcher) {
        productDao.updateProduct(qty, productId)
    }

    override suspend fun cachingOrder(request: OrderFinishRequest) = withContext(ioDispatcher) {
        orderCachingDao.insertOrderCaching(request)
    }

    /**
     * A null userId is passed through unchanged, and the DAO decides what it matches.
     */
    override suspend fun fetchOrderCaching(userId: String?) = withContext(ioDispatcher) {
        orderCachingDao.fetchOrderCaching(userId)
    }

    /**
     * As in fetchOrderCaching, a null userId is handed to the DAO as it is.
     */
    override suspend fun clearOrderCaching(userId: String?) = withContext(ioDispatcher) {
        orderCachingDao.clearOrderCaching(userId)
    }

    override suspend fun deleteAllUsers() = withContext(ioDispatcher) {
        // This logs the DAO reference at error level before the rows are deleted.
        Timber.e("deleteAllUsers: $userDao")
        userDao.deleteAllUsers()
    }
}
