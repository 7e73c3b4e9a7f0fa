/*
 * Converts string lists to and from JSON with Gson, catching every exception: a failed write gives
 * an empty string and a failed parse gives an empty list.
 */
package com.torraro.shopping.core.data.source.local.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListStringConverter {
    fun listToString(list: List<String>?): String {
        return try {
            Gson().toJson(list)
        } catch (e: Exception) {
            ""
        }
    }

    fun stringToList(string: String): List<String> {
        return try {
            // The anonymous TypeToken subclass keeps List<String> at runtime, so Gson knows the
            // element type.
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(string, type)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
