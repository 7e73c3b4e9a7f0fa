/*
 * A Room type converter that parses a JSON array string into a List of ProductToppingOption with
 * Gson, using a TypeToken so the element type is kept; null input returns null.
 */
package com.torraro.shopping.feature.store.converter

import androidx.room.TypeConverter

import com.torraro.shopping.feature.store.model.ProductToppingOption
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListProductToppingConverter {
    @TypeConverter
    fun stringToList(json: String?): List<ProductToppingOption>? {
        if (json == null) {
            return null
        }
        val type = object : TypeToken<List<ProductToppingOption>>() {}.type
        return Gson().fromJson(json, type)
    }
}
