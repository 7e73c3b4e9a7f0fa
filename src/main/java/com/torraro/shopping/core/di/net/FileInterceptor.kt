package com.torraro.shopping.core.di.net

import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class FileInterceptor (private val pref: SharedPreferenceStorage): BaseInterceptor (pref) {
    /**
     * Sends file requests to the host of the stored file_url (written at login), keeping their
     * path; without one the URL is left unchanged.
     */
    override fun dynamicUrl(url: HttpUrl) = pref.fileUrl?.toHttpUrlOrNull()?.let { base ->
        url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
    } ?: url.toString()
}
