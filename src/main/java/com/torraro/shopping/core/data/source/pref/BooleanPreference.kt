/*
 * Delegates a Boolean property to one SharedPreferences key. Reads fall back to defaultValue when
 * the key is absent, and writes use the androidx edit extension, which applies asynchronously by
 * default.
 */
package com.torraro.shopping.core.data.source.pref

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Boolean
) {

    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.getBoolean(name, defaultValue)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        preferences.edit {
            putBoolean(name, value)
        }
    }

}
