/*
 * Supplies a LocalDataRepositoryImpl built from one AppDatabase and an IO dispatcher, passing it
 * eight DAOs taken from that database.
 */
package com.torraro.shopping.core.di

import com.torraro.shopping.core.data.source.local.AppDatabase
import com.torraro.shopping.core.data.source.local.LocalDataRepository
import com.torraro.shopping.core.data.source.local.LocalDataRepositoryImpl

import java.util.Objects

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

class ApplicationModule_ProvideLocalDataRepositoryFactory(
    private val module: ApplicationModule?,
    private val databaseProvider: Provider<AppDatabase>?,
    private val ioDispatcherProvider:Provider<CoroutineDispatcher>?
): Provider<LocalDataRepository> {
    override fun get(): LocalDataRepository {
        // Both providers are called before the module check, so a null provider fails first
        // through !! with a NullPointerException, and a null module fails only after that.
        val database = databaseProvider!!.get()
        val ioDispatcher = ioDispatcherProvider!!.get()
        Objects.requireNonNull(module)
        // The arguments are positional, so the DAO order here must match the parameter order of
        // the LocalDataRepositoryImpl constructor.
        return LocalDataRepositoryImpl(
            ioDispatcher,
            database.userDao(),
            database.productDao(),
            database.configureDao(),
            database.orderCachingDao(),
            database.addressAreaDao(),
            database.addressDistrictDao(),
            database.addressWardDao(),
            database.blueDao()
        )
    }
}
