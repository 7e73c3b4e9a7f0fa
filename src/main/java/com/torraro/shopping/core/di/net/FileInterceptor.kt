package com.torraro.shopping.core.di.net

import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

import okhttp3.HttpUrl

class FileInterceptor (pref: SharedPreferenceStorage): BaseInterceptor (pref) {
    /**
     * Leaves the URL unchanged, so file requests only gain the Authorization header.
     */
    override fun dynamicUrl(url: HttpUrl) = url.toString()
}
