package com.torraro.shopping.core.data.source.pref

interface PreferenceStorage {
    /**
     * URL version is write-only here; this interface exposes no getter for it.
     */
    fun setUrlVertion(urlVertion: String?)
    var retailUrl: String?
    var deliveryType: String?
    var fileUrl: String?
}
