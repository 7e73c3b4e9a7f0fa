/*
 * Builds the OkHttp client for file traffic, which uses the shared response cache, does not retry
 * automatically, and adds a FileInterceptor.
 */
package com.torraro.shopping.core.di.net

import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

import java.util.Objects
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.Cache
import okhttp3.OkHttpClient

class NetworkModule_ProvideFileOkHttpClientFactory(
    private val module: NetworkModule?,
    private val cacheProvider: Provider<Cache>?,
    private val sharedPrefProvider: Provider<SharedPreferenceStorage>?) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        val cache = cacheProvider!!.get()
        val sharedPref = sharedPrefProvider!!.get()
        Objects.requireNonNull(module)
        // Each timeout limits a single phase, either connecting or the gap between socket reads or
        // writes, and not the whole call, so a large transfer can take longer than 120 seconds
        // overall.
        return OkHttpClient.Builder()
            .cache(cache)
            .retryOnConnectionFailure(false)
            .connectTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .addInterceptor(FileInterceptor(sharedPref))
            .build()
    }
}
