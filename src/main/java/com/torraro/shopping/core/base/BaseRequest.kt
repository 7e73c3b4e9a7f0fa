/*
 * Builds the parameters common to every request from AppSingleton state and build constants. Each
 * call makes a fresh request_code. request_code_checking keeps the first code this object
 * produced, so repeated calls on one instance share it.
 */
package com.torraro.shopping.core.base

import com.torraro.shopping.BuildConfig
import com.torraro.shopping.core.data.singleton.AppSingleton
import java.util.Calendar
import java.util.UUID

open class BaseRequest {
    var requestCodeChecking: String? = null

    fun getCommonMap(): MutableMap<String, Any> {
        val t: MutableMap<String, Any> = mutableMapOf()
        AppSingleton.accessKey?.let { t["accessKey"] = it }
        // When accessKey, panelistid, location or deliveryType is null, the key is left out of the map rather
        // than set to null.
        AppSingleton.panelistid?.let { t["panelistid"] = it }
        val requestCode = UUID.randomUUID().toString()
        t["request_code"] = requestCode
        // Example: the first call makes code A and sets checking to A. A second call makes B, and
        // checking stays A.
        if (requestCodeChecking == null) requestCodeChecking = t["request_code"].toString()
        t["request_code_checking"] = requestCodeChecking.toString()
        t["os"] = 27
        t["version"] = BuildConfig.API_VERSION
        // The elvis applies only to deviceAndroidId: macIdentity when not blank, else
        // deviceAndroidId, else an empty string.
        t["identity_id"] =
            if (AppSingleton.macIdentity.isNotBlank()) AppSingleton.macIdentity else AppSingleton.deviceAndroidId
                ?: ""
        t["devicetype"] = 1
        t["app_id"] = BuildConfig.APP_ID
        val c = Calendar.getInstance()
        t["request_time"] = c.timeInMillis
        AppSingleton.curLocation?.let {
            // Both coordinates are added only when curLocation is non-null, taken from its long
            // and latn fields.
            t["longitude"] = it.long
            t["latitude"] = it.latn
        }
        t["language"] = AppSingleton.lang.toString()
        // Sent as the string "17", while os and devicetype go as integers.
        t["login_app_version"] = 17.toString()
        AppSingleton.deliveryType?.let { t["delivery_type"] = it }
        return t
    }
}
