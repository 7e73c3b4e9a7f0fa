/*
 * Creates the OkHttp disk cache in the application's cache directory, making a new Cache object on
 * every get call.
 */
package com.torraro.shopping.core.di.net

import android.content.Context

import java.util.Objects

import javax.inject.Provider

import okhttp3.Cache

class NetworkModule_ProvidesOkHttpCacheFactory(
    private val module: NetworkModule?,
    private val contextProvider: Provider<Context>?): Provider<Cache> {
    override fun get(): Cache {
        val context = contextProvider!!.get()
        // OkHttp treats two open Cache objects on the same directory as an error, so the results
        // of repeated get calls must not stay in use together.
        Objects.requireNonNull(module)
        // 10 MB cache in the app's cache directory
        return Cache(context.applicationContext.cacheDir, 10485760L)
    }
}
