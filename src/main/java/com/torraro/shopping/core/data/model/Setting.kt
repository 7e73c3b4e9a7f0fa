/*
 * Serializable holder for the encrypt_key string read by Gson, null when absent.
 */
package com.torraro.shopping.core.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Setting : Serializable {
    @SerializedName("encrypt_key")
    val encryptKey: String? = null
}
