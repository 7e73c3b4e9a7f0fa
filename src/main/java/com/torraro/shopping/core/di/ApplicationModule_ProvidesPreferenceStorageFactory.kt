/*
 * Supplies the PreferenceStorage interface as a new SharedPreferenceStorage on every get call.
 */
package com.torraro.shopping.core.di

import android.content.Context

import com.torraro.shopping.core.data.source.pref.PreferenceStorage
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage

import java.util.Objects

import javax.inject.Provider

class ApplicationModule_ProvidesPreferenceStorageFactory(
    private val module: ApplicationModule?,
    private val contextProvider: Provider<Context>?
): Provider<PreferenceStorage> {
    override fun get(): PreferenceStorage {
        val context = contextProvider!!.get()
        Objects.requireNonNull(module)
        // Unlike the other factories here, this one passes the context exactly as provided and not
        // its applicationContext.
        return SharedPreferenceStorage(context)
    }
}
