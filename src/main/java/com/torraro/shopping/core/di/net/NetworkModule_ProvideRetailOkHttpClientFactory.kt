/*
 * Builds the OkHttp client for retail API calls, which uses the shared response cache and runs
 * every request through a RetailInterceptor.
 */
package com.torraro.shopping.core.di.net

import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

import java.util.Objects
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.Cache
import okhttp3.OkHttpClient

class NetworkModule_ProvideRetailOkHttpClientFactory(
    private val module: NetworkModule?,
    private val cacheProvider: Provider<Cache>?,
    private val sharedPrefProvider: Provider<SharedPreferenceStorage>?) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        val cache = cacheProvider!!.get()
        val sharedPref = sharedPrefProvider!!.get()
        Objects.requireNonNull(module)
        // With retries off, a dropped or stale pooled connection reaches the caller as an
        // IOException instead of being retried silently. The timeouts are shorter than the file
        // client's 120 seconds.
        return OkHttpClient.Builder()
            .cache(cache)
            .retryOnConnectionFailure(false)
            .connectTimeout(45L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(RetailInterceptor(sharedPref))
            .build()
    }
}
