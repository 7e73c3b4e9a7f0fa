package com.torraro.shopping

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.torraro.delivery.R
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.home.MainActivity
import com.yariksoffice.lingver.Lingver
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import java.net.URLEncoder
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app the way the device does, on the replacement servers of stubs/ (address from the
 * shop.server property), and waits for it on the main looper.
 */
object AppHost {
    val server: String = System.getProperty("shop.server") ?: "http://127.0.0.1:18080"

    val context: Context get() = RuntimeEnvironment.getApplication()

    private var initializedApp: Context? = null

    /**
     * What the device's launcher and providers would do before the first activity. The screens are
     * read in [language], as a member who chose it on an earlier start sees them; null keeps the
     * app's own default ("ja").
     */
    fun prepare(language: String? = "en") {
        post("dev/reset")
        // A device has an id; Robolectric's settings start without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        context.getSharedPreferences("asia_plus_prefs", Context.MODE_PRIVATE).edit()
            .putString("api_url", server).commit()
        AppSingleton.retailUrl = server
        language?.let {
            context.getSharedPreferences("asia_plus_prefs", Context.MODE_PRIVATE).edit().putString("current_language", it).commit()
            Lingver.getInstance().setLocale(context, it)
            AppSingleton.lang = it
        }
        // Each test has a new Application: the startup initializers (the process lifecycle's among
        // them) run again for it, as in a new process, but once only: a second run would count each
        // activity twice and leave the process lifecycle's counts wrong for the following tests.
        if (initializedApp !== context) {
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            initializedApp = context
        }
        if (FirebaseApp.getApps(context).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        if (!FacebookSdk.isInitialized()) Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    fun launch(intent: Intent? = null, language: String? = "en"): ActivityController<MainActivity> {
        freshProcess()
        prepare(language)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        launched += controller
        idle()
        return controller
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Closes what [launch] opened, so that no screen of one test hears the events of the next. */
    fun closeAll() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        // The process lifecycle reports the app stopped 700 ms after its last activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Restarts the session state a fresh process would have (tests share one JVM per class). */
    private fun freshProcess() {
        // A new event bus too: the last one's main-thread poster may still wait for a message that
        // the previous test's looper dropped, and would then hold back every later event.
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        AppSingleton.accessKey = null
        AppSingleton.authorization = null
        AppSingleton.panelistid = null
        AppSingleton.encryptedPrivateKey = null
        AppSingleton.deviceAndroidId = null
        AppSingleton.user.value = null
        AppSingleton.address = emptyList()
        AppSingleton.stores = emptyList()
        AppSingleton.taskId = null
        AppSingleton.pushModel = null
        AppSingleton.postAnswerResponse = null
        AppSingleton.groupOrderId = null
        AppSingleton.groupOrderIdInvitation = null
        AppSingleton.cartOrderInvitation = ArrayList()
        AppSingleton.cartOfGuest = arrayListOf()
        AppSingleton.isBuyNow = false
        AppSingleton.deliveryType = null
        AppSingleton.curLocation = null
        AppSingleton.isOpenGroupOrder = false
        AppSingleton.invitationName = null
        AppSingleton.invitationTime = null
        // No chat server known, and the chat socket of an earlier test closed.
        AppSingleton.chatUrl = null
        com.torraro.shopping.feature.chat.socket.SocketIO.mSocket?.disconnect()
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents()
    }

    /** A POST to the replacement server (its test-only dev/ paths); returns the reply body. */
    fun post(path: String, vararg fields: Pair<String, String>): String {
        val connection = URL("$server/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> "$k=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** The last verification code the server would have sent to [to] (e-mail or phone). */
    fun lastCode(to: String): String =
        Regex("\"code\"\\s*:\\s*\"(\\d*)\"").find(post("dev/codes", "to" to to))!!.groupValues[1]

    /** Signs in through the login screen, as a member does, and waits for the home screen. */
    fun signIn(activity: MainActivity, id: String = "demo@example.com", password: String = "demo1234") {
        activity.mainNavController.navigate(MainGraphDirections.loginAction())
        idle()
        val login = currentFragment(activity)!!.requireView()
        login.findViewById<EditText>(R.id.edit_user_name).setText(id)
        login.findViewById<EditText>(R.id.edit_password).setText(password)
        click(login.findViewById(R.id.btn_login))
        waitFor("sign-in") { AppSingleton.isLogged() && activity.mainNavController.currentDestination?.id == R.id.homeFragment }
    }

    /** A tap as a person makes it: not within a split second of the previous one. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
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

/** Use as `@get:Rule val app = AppRule()` in a test class that launches the app. */
class AppRule : org.junit.rules.ExternalResource() {
    override fun after() = AppHost.closeAll()
}
