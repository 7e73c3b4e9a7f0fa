package com.torraro.shopping.core.di

import com.torraro.shopping.App

import dagger.android.AndroidInjector

/**
 * Injects members into App. Factory declares no members of its own.
 */
interface ApplicationComponent : AndroidInjector<App> {
    interface Factory
}
