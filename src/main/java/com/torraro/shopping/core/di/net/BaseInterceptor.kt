/*
 * Rewrites each outgoing OkHttp request before forwarding it: it adds the shared authorization
 * value when one is set and replaces the URL with the subclass's dynamicUrl result. Errors while
 * building or sending are logged with Timber and then rethrown.
 */
package com.torraro.shopping.core.di.net

import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

abstract class BaseInterceptor(pref: SharedPreferenceStorage): Interceptor{
    /**
     * The returned string must be a valid http or https URL, or builder.url throws.
     */
    abstract fun dynamicUrl(url: HttpUrl): String
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request
        try {
            val builder = chain.request().newBuilder()
            val authorization = AppSingleton.authorization
            // addHeader appends, so any Authorization header already on the request is kept.
            if (authorization != null) builder.addHeader("Authorization", authorization)
            val urlNew = dynamicUrl(chain.request().url)
            builder.url(urlNew)
            request = builder.build()
        } catch (e: Exception) {
            Timber.e("Exception ::::" + e.message)
            throw e
        }
        try {
            return chain.proceed(request)
        } catch (e: Exception) {
            Timber.e("Exception ::::" + e.message)
            throw e
        }
    }
}
