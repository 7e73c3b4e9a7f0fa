/*
 * Drives Facebook sign-in and sign-up through the app under Robolectric, with the SDK's two
 * outside contacts replaced. Graph takes over the JVM's https handler, so the SDK's profile
 * request to /me gets a canned JSON body. facebookAnswers taps the app's Facebook button, checks
 * that FacebookActivity was started for a result, and feeds back a successful login result built
 * by reflection. It sets Graph.me before tapping, so any /me request made after the token arrives
 * sees the profile the test chose.
 */
package com.torraro.shopping.feature.authentication

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.widget.EditText
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.authentication.AuthSteps.awaitScreen
import com.torraro.shopping.feature.authentication.AuthSteps.enterCode
import com.torraro.shopping.feature.authentication.AuthSteps.openLogin
import com.torraro.shopping.feature.authentication.AuthSteps.tap
import com.torraro.shopping.feature.authentication.AuthSteps.type
import com.torraro.shopping.feature.home.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler
import java.util.Date

/**
 * Facebook's login activity and Graph API can't run here: a test hands in what they would, the
 * login activity's result (an access token) and the Graph API's answer to /me (the profile).
 */
@RunWith(RobolectricTestRunner::class)
class FacebookTest {
    @get:Rule
    val app = AppRule()

    /** graph.facebook.com as seen from this JVM: /me answers with [me]; nothing else is reachable. */
    private object Graph : URLStreamHandler() {
        // Body returned for /me. facebookAnswers overwrites it in each test, and because Graph is
        // a singleton the value stays in place for later requests and tests until it is
        // overwritten again.
        var me = "{}"

        override fun openConnection(url: URL) = object : HttpURLConnection(url) {
            // Decided once per connection from its URL. For example, a request to
            // graph.facebook.com whose path ends in /me, after any prefix, is found and answers
            // 200 with me; any other host or path answers 404.
            val found = url.host == "graph.facebook.com" && url.path.endsWith("/me")
            override fun connect() {}
            override fun disconnect() {}
            override fun usingProxy() = false
            override fun getResponseCode() = if (found) 200 else 404
            // For a 404 the input stream throws, as a real connection does on an error status,
            // which leaves getErrorStream's JSON error object as the only body.
            override fun getInputStream() = if (found) me.byteInputStream() else throw IOException("offline")
            override fun getErrorStream() = """{"error":{"message":"offline","code":1}}""".byteInputStream()
            // Request bodies are written into a throwaway buffer and never examined.
            override fun getOutputStream() = ByteArrayOutputStream()
        }

        // URL accepts a stream handler factory only once per JVM and throws an Error on a second
        // call. This runs on Graph's first use, and returning null for other protocols leaves them
        // to the JVM's default handlers.
        init {
            URL.setURLStreamHandlerFactory { if (it == "https") this else null }
        }
    }

    /** Taps [button], checks that Facebook's login activity is asked for, and answers for it. */
    private fun facebookAnswers(activity: MainActivity, host: androidx.fragment.app.Fragment, button: Int, token: String, profile: JSONObject) {
        // Set before the tap so that any /me request following the login result sees this profile.
        Graph.me = profile.toString()
        tap(host, button)
        // Robolectric records started activities instead of running them; this pops the one the
        // tap asked for, and if nothing was started it is null and the next line fails.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component?.className)
        // The token's user ID is taken from the profile's id, so the token and the /me answer
        // describe the same user; the only permission granted is email.
        val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), profile.getString("id"), listOf("email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // LoginClient's Request and Result are not public, so they are reached by reflection. A
        // six-argument constructor and a static createTokenResult with exactly these parameter
        // types must exist, or the lookups throw.
        val requestType = Class.forName("com.facebook.login.LoginClient\$Request")
        val request = requestType.getDeclaredConstructor(LoginBehavior::class.java, Set::class.java, DefaultAudience::class.java,
            String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
            .newInstance(LoginBehavior.NATIVE_WITH_FALLBACK, setOf("email"), DefaultAudience.FRIENDS, "rerequest",
                FacebookSdk.getApplicationId(), "auth")
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", requestType, AccessToken::class.java).apply { isAccessible = true }
            .invoke(null, request, accessToken) as Parcelable
        // Delivered as the answer to the very intent that was started, with the result parcel
        // under the LoginFragment result key, as a successful login would return it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", result))
    }

    @Test
    fun logsInWithFacebook() {
        val activity = AppHost.launch().get()
        val login = openLogin(activity)
        // This profile carries only id and name. The test expects it to lead straight to home as a
        // member with that name, whereas signsUpWithFacebook reaches the sign-up form instead.
        facebookAnswers(activity, login, R.id.btn_facebook, "EAAdemo", JSONObject().put("id", "10000001").put("name", "Demo User"))
        AppHost.waitFor("home as the linked member") { AppSingleton.isLogged() && AuthSteps.dest(activity) == R.id.homeFragment }
        AppHost.waitFor("the member") { AppSingleton.user.value?.name == "Demo User" }
    }

    @Test
    fun signsUpWithFacebook() {
        val activity = AppHost.launch().get()
        // Sign-up begins with the login screen's sign-up button, which opens the screen offering
        // the connect choices.
        tap(openLogin(activity), R.id.btn_signup)
        val connect = awaitScreen(activity, R.id.connectFragment)
        facebookAnswers(activity, connect, R.id.btn_connect_facebook, "EAAfay", JSONObject().put("id", "20000002")
            .put("name", "Fay Book").put("first_name", "Fay").put("last_name", "Book").put("email", "fay@example.com"))
        val signUp = awaitScreen(activity, R.id.signUpFragment)
        val form = signUp.requireView()
        // The form is prefilled from the /me profile: its first_name and email appear in these
        // fields.
        assertEquals("Fay", form.findViewById<EditText>(R.id.et_first_name).text.toString())
        assertEquals("fay@example.com", form.findViewById<EditText>(R.id.et_email).text.toString())
        // With Facebook no password is asked: the phone alone enables the button.
        assertFalse(form.findViewById<android.view.View>(R.id.btn_sign_up).isEnabled)
        type(signUp, R.id.et_phone, "09077778888")
        assertTrue(form.findViewById<android.view.View>(R.id.btn_sign_up).isEnabled)
        tap(signUp, R.id.btn_sign_up)
        val code = awaitScreen(activity, R.id.authenCodeInputFragment)
        // The code is read back through AppHost.lastCode for the phone number just typed.
        enterCode(code, AppHost.lastCode("09077778888"))
        tap(code, R.id.btn_continue)
        awaitScreen(activity, R.id.userAddressFragment)
        assertTrue(AppSingleton.isLogged())
        // Logging in again with the same fb_token shows what the server stored. The first argument
        // of assertTrue is the message, so a failure prints the whole response.
        val member = AppHost.post("Retail/login", "fb_token" to "EAAfay")
        assertTrue(member, member.contains("\"fullname\":\"Fay Book\"") && member.contains("\"phone_number\":\"09077778888\""))
    }
}
