/*
 * Builds the Room database file App.db from the application context, making a new database object
 * on every get call.
 */
package com.torraro.shopping.core.di

import android.content.Context

import androidx.room.Room

import com.torraro.shopping.core.data.source.local.AppDatabase

import java.util.Objects

import javax.inject.Provider

class ApplicationModule_ProvideDataBaseFactory(private val module: ApplicationModule?, private val contextProvider: Provider<Context>?): Provider<AppDatabase> {
    override fun get(): AppDatabase {
        val context = contextProvider!!.get()
        Objects.requireNonNull(module)
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, so stored data is lost.
        return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "App.db")
            .fallbackToDestructiveMigration()
            .build()
    }
}
