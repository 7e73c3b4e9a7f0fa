/*
 * Returns a Retrofit.Builder that parses JSON with Gson and sends requests through the provided
 * OkHttp client.
 */
package com.torraro.shopping.core.di.net

import com.google.gson.Gson

import java.util.Objects

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideFileRetrofitBuilderFactory(
    private val module: NetworkModule?,
    private val okHttpClientProvider: Provider<OkHttpClient>?) : Provider<Retrofit.Builder> {
    override fun get(): Retrofit.Builder {
        val okHttpClient = okHttpClientProvider!!.get()
        Objects.requireNonNull(module)
        // No base URL is set here, so the endpoint factory must call baseUrl before build, or
        // Retrofit throws IllegalStateException.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
    }
}
