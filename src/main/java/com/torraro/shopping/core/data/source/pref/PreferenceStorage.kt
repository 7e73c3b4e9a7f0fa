/*
 * Declares four nullable string settings that any preference store must expose.
 */
package com.torraro.shopping.core.data.source.pref

interface PreferenceStorage {
    var urlVertion: String?
    var retailUrl: String?
    var deliveryType: String?
    var fileUrl: String?
}
