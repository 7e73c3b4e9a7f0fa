/*
 * Creates a new Retrofit.Builder on every get call, bound to the provided OkHttp client, with Gson
 * conversion and no base URL yet.
 */
package com.torraro.shopping.core.di.net

import com.google.gson.Gson

import java.util.Objects

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideRetailRetrofitBuilderFactory(
    private val module: NetworkModule?,
    private val okHttpClientProvider: Provider<OkHttpClient>?) : Provider<Retrofit.Builder> {
    override fun get(): Retrofit.Builder {
        val okHttpClient = okHttpClientProvider!!.get()
        Objects.requireNonNull(module)
        // A Gson instance with default settings maps JSON keys to field names unless annotations
        // on the models say otherwise.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
    }
}
