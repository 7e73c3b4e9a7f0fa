package com.torraro.shopping

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.home.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app the way the device does, on the replacement servers of stubs/ (address from the
 * shop.server property), and waits for it on the main looper.
 */
object AppHost {
    val server: String = System.getProperty("shop.server") ?: "http://127.0.0.1:18080"

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** What the device's launcher and providers would do before the first activity. */
    fun prepare() {
        context.getSharedPreferences("asia_plus_prefs", Context.MODE_PRIVATE).edit()
            .putString("api_url", server).commit()
        AppSingleton.retailUrl = server
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        if (FirebaseApp.getApps(context).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        prepare()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (network replies arrive on other threads). */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(25)
        }
    }

    private fun onScreenSideways(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return at[0] < view.rootView.width && at[0] + view.width > 0
    }

    fun currentFragment(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The texts of the shown text views under [view] (pages scrolled off sideways left out). */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown || !onScreenSideways(view) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
