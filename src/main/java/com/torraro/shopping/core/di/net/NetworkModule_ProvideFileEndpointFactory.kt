/*
 * Builds the FileEndpoint Retrofit service from the provided builder on every get call, using a
 * fixed base URL.
 */
package com.torraro.shopping.core.di.net

import com.torraro.shopping.core.data.source.remote.endpoints.FileEndpoint

import java.util.Objects

import javax.inject.Provider

import retrofit2.Retrofit

class NetworkModule_ProvideFileEndpointFactory(
    private val module: NetworkModule?,
    private val builderProvider: Provider<Retrofit.Builder>?) : Provider<FileEndpoint> {
    override fun get(): FileEndpoint {
        val builder = builderProvider!!.get()
        Objects.requireNonNull(module)
        // Retrofit rejects a base URL that has no trailing slash, and endpoint paths resolve
        // relative to this one.
        return builder.baseUrl("https://api.shop.example/File/")
            .build()
            .create(FileEndpoint::class.java)
    }
}
