package com.torraro.shopping.core.di

import android.content.Context
import com.torraro.shopping.App

import dagger.android.AndroidInjector

/**
 * Injects members into App. Factory builds the component from the application context.
 */
interface ApplicationComponent : AndroidInjector<App> {
    interface Factory {
        fun create(applicationContext: Context): ApplicationComponent
    }
}
