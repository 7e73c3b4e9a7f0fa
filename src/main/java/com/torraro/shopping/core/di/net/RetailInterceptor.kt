/*
 * Rewrites a request URL so its leading slash-separated segments come from AppSingleton.retailUrl
 * while deeper segments are kept. A URL that already contains that base is returned unchanged.
 */
package com.torraro.shopping.core.di.net

import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import okhttp3.HttpUrl

class RetailInterceptor(pref: SharedPreferenceStorage) : BaseInterceptor(pref) {

    override fun dynamicUrl(url: HttpUrl): String = when {
        url.toString().contains(AppSingleton.retailUrl).not() -> {
            // Both strings lose a trailing slash before splitting. For example, a base that splits
            // into 4 segments and a URL of 5 gives base segments 0 to 3 plus the URL's fifth.
            url.toString().removeSuffix("/").split("/").mapIndexed { index, s ->
                if (index <= AppSingleton.retailUrl.removeSuffix("/").split("/").lastIndex) {
                    AppSingleton.retailUrl.removeSuffix("/").split("/")[index]
                } else {
                    s
                }
            }.joinToString(separator = "/")
        }
        else -> {
            url.toString()
        }
    }
}
