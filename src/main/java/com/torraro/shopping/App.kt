/*
 * Sets up the app's dependency graph, preferences, analytics and UI language at start, and records
 * in AppSingleton whether the process is in the foreground. onCreate creates the preference
 * storage before the language step, because currentLanguage reads the stored language through pref
 * and falls back to the default while pref is null. Process-wide start and stop events flip
 * AppSingleton.isBackGround.
 */
package com.torraro.shopping

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import com.torraro.shopping.core.di.DaggerApplicationComponent
import com.google.firebase.analytics.FirebaseAnalytics
import com.yariksoffice.lingver.Lingver
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

class App : DaggerApplication(), LifecycleObserver {
    override fun applicationInjector(): AndroidInjector<out DaggerApplication?> {
        return DaggerApplicationComponent.factory().create(applicationContext)
    }

    private var defaultLanguage: String = "ja"
    private var pref: SharedPreferenceStorage? = null
    /**
     * Recomputed on each read: the stored language when pref and its value are non-null, otherwise
     * "ja".
     */
    private val currentLanguage get() = pref?.currentLang ?: defaultLanguage

    override fun onCreate() {
        super.onCreate()
        initSharePreference()
        initLogging()
        // Registered on the process lifecycle, so the annotated callbacks below fire when the
        // whole app starts or stops, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initLocalization()
    }

    private fun initLocalization() {
        val currentLanguage = currentLanguage
        Lingver.init(this, currentLanguage)
        // Writing the value back stores the default on a first launch, and AppSingleton.lang gets
        // the same value, which BaseRequest sends as "language".
        pref?.currentLang = currentLanguage
        AppSingleton.lang = currentLanguage
    }

    private fun initSharePreference() {
        pref = SharedPreferenceStorage(this)
        // Requests go to the stored api_url (the server's own address, written at login).
        AppSingleton.retailUrl = pref?.retailUrl ?: ""
    }

    private fun initLogging() {
        // Only obtains the instance; no events are logged here.
        FirebaseAnalytics.getInstance(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        AppSingleton.isBackGround = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        AppSingleton.isBackGround = true
    }
}
