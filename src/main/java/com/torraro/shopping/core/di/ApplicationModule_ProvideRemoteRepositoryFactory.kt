/*
 * Supplies a RemoteDataRepositoryImpl that holds the retail and file Retrofit endpoints, a
 * NetworkHandler and a context, asking each provider again on every get call.
 */
package com.torraro.shopping.core.di

import android.content.Context

import com.torraro.shopping.core.data.source.remote.RemoteDataRepository
import com.torraro.shopping.core.data.source.remote.RemoteDataRepositoryImpl
import com.torraro.shopping.core.data.source.remote.endpoints.FileEndpoint
import com.torraro.shopping.core.data.source.remote.endpoints.RetailEndpoint

import java.util.Objects

import javax.inject.Provider

class ApplicationModule_ProvideRemoteRepositoryFactory(
    private val module: ApplicationModule?,
    private val retailEndpointProvider: Provider<RetailEndpoint>?,
    private val fileEndpointProvider: Provider<FileEndpoint>?,
    private val networkHandlerProvider: Provider<NetworkHandler>?,
    private val contextProvider: Provider<Context>?
) :
    Provider<RemoteDataRepository> {
    override fun get(): RemoteDataRepository {
        val retailEndpoint = retailEndpointProvider!!.get()
        val fileEndpoint = fileEndpointProvider!!.get()
        val networkHandler = networkHandlerProvider!!.get()
        val context = contextProvider!!.get()
        // The module null check runs only after all four providers have been called, so their side
        // effects happen even when it then throws.
        Objects.requireNonNull(module)
        // The application context is passed instead of the provided one, so the repository holds
        // the process-wide context rather than a possibly short-lived one.
        return RemoteDataRepositoryImpl(retailEndpoint, fileEndpoint, networkHandler, context.applicationContext)
    }
}
