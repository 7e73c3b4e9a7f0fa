/*
 * Builds the RetailEndpoint Retrofit service from the provided builder on every get call, using a
 * fixed root base URL.
 */
package com.torraro.shopping.core.di.net

import com.torraro.shopping.core.data.source.remote.endpoints.RetailEndpoint

import java.util.Objects

import javax.inject.Provider

import retrofit2.Retrofit

class NetworkModule_ProvideRetailEndpointFactory(
    private val module: NetworkModule?,
    private val builderProvider: Provider<Retrofit.Builder>?) : Provider<RetailEndpoint> {
    override fun get(): RetailEndpoint {
        val builder = builderProvider!!.get()
        Objects.requireNonNull(module)
        // baseUrl changes the provided builder itself and not a copy, so a builder shared with
        // another factory keeps whichever base URL was set last.
        return builder.baseUrl("https://api.shop.example/")
            .build()
            .create(RetailEndpoint::class.java)
    }
}
