// Stand-in for the Lingver library (com.yariksoffice:lingver), which no registry here serves.
// Only the members the app calls: init() stores the language and applies it to the application,
// setLocale() changes it and applies it to the given context. Not the library's code.
package com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import java.util.Locale

class Lingver private constructor(private val application: Application) {
    var locale: Locale = Locale.getDefault()
        private set

    fun setLocale(context: Context?, language: String) {
        locale = Locale(language)
        Locale.setDefault(locale)
        apply(application)
        context?.let { apply(it) }
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context) {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    companion object {
        private var instance: Lingver? = null

        @JvmStatic
        fun init(application: Application, language: String): Lingver =
            Lingver(application).also {
                instance = it
                it.setLocale(application, language)
            }

        @JvmStatic
        fun getInstance(): Lingver = instance ?: throw IllegalStateException("Lingver.init() was not called")
    }
}
