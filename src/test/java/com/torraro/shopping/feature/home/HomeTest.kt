/*
 * Tests the main activity's shell under Robolectric: start-up language, the background flag,
 * bottom tabs and badges, the navigation drawer, account deletion, the cart badge across
 * connectivity changes, device token upload, back-to-exit and the location permission. Tests seed
 * server state through AppHost.post, act through the views, and then check AppSingleton fields,
 * the "asia_plus_prefs" shared preferences and the nav controller's destination. The drawer
 * helpers work together in order. openDrawer taps the toolbar button and steps frames until the
 * slide ends, position finds a title in the menu adapter, and tapRow scrolls that row into view
 * and clicks it as the list would.
 */
package com.torraro.shopping.feature.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.InstanceIdResult
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.home.model.MenuItem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val app = AppRule()

    /**
     * The preferences are opened on each read, so values written by the app are seen.
     */
    private val prefs get() = AppHost.context.getSharedPreferences("asia_plus_prefs", Context.MODE_PRIVATE)

    /**
     * One second of looper clock lets posted work and short delays run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun home(activity: MainActivity) = AppHost.currentFragment(activity) as HomeFragment

    private fun destination(activity: MainActivity) = activity.mainNavController.currentDestination?.id

    private fun dialogView(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseWhiteDialog>().last().requireView()

    /** Taps the toolbar's drawer button and waits for the menu to hold [menuEntry]. */
    private fun openDrawer(activity: MainActivity, menuEntry: String): ExpandableListView {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The drawer toggle is taken to be the toolbar's first ImageButton child.
        AppHost.click((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        frames(activity)
        // The drawer must be fully open, which needs the frames stepped above.
        assertTrue(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        val menu = activity.findViewById<ExpandableListView>(R.id.expandable_menu)
        // The menu arrives from the server, so the helper waits until the wanted title is in the
        // adapter.
        AppHost.waitFor("the menu") { settle(); position(menu, menuEntry) != null }
        return menu
    }

    /** The drawer slides on the frames a screen draws. */
    private fun frames(activity: MainActivity) = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).computeScroll()
    }

    /** The packed list position of the group or child titled [title]. */
    private fun position(menu: ExpandableListView, title: String): Long? {
        // Null until the menu adapter has been set.
        val adapter = menu.expandableListAdapter ?: return null
        for (g in 0 until adapter.groupCount) {
            // Each group is checked before its children, and the first title that matches wins.
            // The casts throw if the adapter holds anything other than MenuItem.
            if ((adapter.getGroup(g) as MenuItem).title == title) return ExpandableListView.getPackedPositionForGroup(g)
            for (c in 0 until adapter.getChildrenCount(g)) {
                if ((adapter.getChild(g, c) as MenuItem).title == title) return ExpandableListView.getPackedPositionForChild(g, c)
            }
        }
        return null
    }

    /** A tap on a menu row, as the list hands it on. */
    private fun tapRow(activity: MainActivity, title: String) {
        val menu = activity.findViewById<ExpandableListView>(R.id.expandable_menu)
        // A packed position is turned into a flat index that counts expanded children; for
        // example, with group 0 expanded over two children, group 1 is flat position 3.
        val flat = menu.getFlatListPosition(position(menu, title)!!)
        // Selecting first scrolls the row into the attached children, so getChildAt can reach it.
        menu.setSelection(flat)
        settle()
        // getChildAt indexes from the first visible row, hence the subtraction; the id passed is
        // 0.
        menu.performItemClick(menu.getChildAt(flat - menu.firstVisiblePosition), flat, 0)
        frames(activity)
    }

    private fun backHome(activity: MainActivity) {
        activity.onBackPressed()
        // Back from any screen reached through the drawer must return to home.
        AppHost.waitFor("home") { destination(activity) == R.id.homeFragment }
    }

    @Test
    fun theStoredLanguageIsAppliedAtStartAndSentWithEveryRequest() {
        // With language null the test expects the app itself to have stored and applied "ja".
        AppHost.launch(language = null)
        assertEquals("ja", prefs.getString("current_language", null))
        assertEquals("ja", AppSingleton.lang)
        assertEquals("ja", AppHost.context.resources.configuration.locales[0].language)
        // The language is also put into the common parameters of a new request.
        assertEquals("ja", BaseRequest().getCommonMap()["language"])
    }

    @Test
    fun theBackgroundFlagFollowsTheAppLeavingAndComingBack() {
        val controller = AppHost.launch()
        assertFalse(AppSingleton.isBackGround)
        // Only after stop, plus a settle, is the flag expected to turn true.
        controller.pause().stop()
        settle()
        assertTrue(AppSingleton.isBackGround)
        controller.restart().resume()
        settle()
        assertFalse(AppSingleton.isBackGround)
    }

    @Test
    fun bottomTabsSwitchPagesAndTheNotificationTabCarriesTheUnreadCount() {
        val activity = AppHost.launch().get()
        // Two notifications are seeded before sign-in, so the badge must read "2".
        repeat(2) { AppHost.post("dev/notify", "to" to "demo@example.com", "type" to "1", "title" to "Order $it") }
        AppHost.signIn(activity)
        val view = home(activity).requireView()
        val pager = view.findViewById<ViewPager>(R.id.view_page)
        // Each pair maps a bottom tab to the pager index it must select; store last, so the pager
        // ends back at page 0.
        for ((tab, page) in listOf(R.id.noti_menu to 3, R.id.history_menu to 2, R.id.info_menu to 4, R.id.store_menu to 0)) {
            AppHost.click(view.findViewById(tab))
            assertEquals(page, pager.currentItem)
        }
        val badge = view.findViewById<View>(R.id.noti_menu).findViewById<TextView>(R.id.tv_badge)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("2", badge.text.toString())
    }

    @Test
    fun theDrawerShowsTheMemberAndItsServerMenuLeadsToEachScreen() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        openDrawer(activity, "Support")
        assertEquals("Demo User", activity.findViewById<TextView>(R.id.tv_nav_user_name).text.toString())
        assertEquals("demo@example.com", activity.findViewById<TextView>(R.id.tv_nav_user_id).text.toString())
        tapRow(activity, "Support")
        assertEquals(R.id.supportFragment, destination(activity))
        backHome(activity)

        openDrawer(activity, "Settings")
        tapRow(activity, "Settings")
        openDrawer(activity, "Language")
        tapRow(activity, "Language")
        assertEquals(R.id.appLangFragment, destination(activity))
        backHome(activity)

        openDrawer(activity, "Privacy policy")
        tapRow(activity, "Privacy policy")
        assertEquals(R.id.privatePolicyFragment, destination(activity))
        // The policy page's url is built from the server address.
        assertEquals(AppHost.server + "/pages/policy", activity.mainNavController.currentBackStackEntry!!.arguments!!.getString("url"))
        backHome(activity)

        openDrawer(activity, "Log out")
        // The bottom banner opens an outside VIEW intent, which nextStartedActivity returns from
        // the recorded starts.
        AppHost.click(activity.findViewById(R.id.iv_bottom_banner))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(AppHost.server + "/pages/ministry", opened.dataString)

        tapRow(activity, "Log out")
        // Logging out ends on home with no member signed in.
        AppHost.waitFor("home as a guest") { destination(activity) == R.id.homeFragment && !AppSingleton.isLogged() }
    }

    @Test
    fun deletingTheAccountFromTheDrawerAsksFirstThenSignsOut() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        openDrawer(activity, "Log out")
        AppHost.click(activity.findViewById(R.id.tv_delete_account))
        AppHost.click(dialogView(activity).findViewById(R.id.btn_confirm))
        AppHost.waitFor("home as a guest") { destination(activity) == R.id.homeFragment && !AppSingleton.isLogged() }
        // The password is sent as the lowercase hex SHA-256 of the plain text, two digits per
        // byte.
        val hash = MessageDigest.getInstance("SHA-256").digest("demo1234".toByteArray()).joinToString("") { "%02x".format(it) }
        val reply = JSONObject(AppHost.post("retail/login", "email" to "demo@example.com", "password" to hash))
        // The test expects result 0 from a login with the deleted account's details.
        assertEquals(0, reply.getInt("result"))
    }

    @Test
    fun theCartIconTellsTheCartIsEmptyThenCountsLinesOnReconnectAndOpensCheckout() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        // The cart icon is taken to be the badge's parent view.
        AppHost.click(activity.findViewById<View>(R.id.tv_cart_badge).parent as View)
        assertEquals(activity.getString(R.string.string_checkout_cart_empty_msg),
            dialogView(activity).findViewById<TextView>(R.id.tv_dialog_msg).text.toString())
        AppHost.click(dialogView(activity).findViewById(R.id.btn_confirm))

        // The network drops while the member fills the cart elsewhere; the badge catches up on reconnect.
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // The current network is kept so it can be restored after the drop.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // The broadcast makes the app re-read connectivity, which now has no active network.
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        AppHost.idle()
        assertFalse(AppSingleton.isOnline)
        for (product in listOf("101", "102")) {
            // The cart is filled server-side with two products while offline, so the badge counts
            // two lines.
            AppHost.post("api/fooddelivery/order/addcart", "accessKey" to AppSingleton.accessKey!!, "productid" to product)
        }
        connectivity.setActiveNetworkInfo(network)
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // The badge is found again on each call, in case the view has been replaced.
        val badge = { activity.findViewById<TextView>(R.id.tv_cart_badge) }
        AppHost.waitFor("the cart badge") { badge().visibility == View.VISIBLE }
        assertTrue(AppSingleton.isOnline)
        assertEquals("2", badge().text.toString())

        AppHost.click(badge().parent as View)
        AppHost.waitFor("checkout") { destination(activity) == R.id.cartDetailFragment }
    }

    @Test
    fun theDeviceTokenIsUploadedOnceItArrivesForAMember() {
        val controller = AppHost.launch()
        val activity = controller.get()
        AppHost.signIn(activity)
        assertFalse(prefs.getBoolean("is_sended_firebase", false))
        // What Firebase hands the app once the instance id is ready.
        FcmTokenListener(activity).onComplete(Tasks.forResult(object : InstanceIdResult {
            override fun getId() = "instance-1"
            override fun getToken() = "device-token-1"
        }))
        // Arrival only stores the token; the upload flag is still false here.
        assertEquals("device-token-1", prefs.getString("firebase_token", null))
        // Pausing and resuming lets the upload run for the signed-in member.
        controller.pause().resume()
        AppHost.waitFor("the upload") { prefs.getBoolean("is_sended_firebase", false) }
    }

    @Test
    fun backOnHomeAsksThenForgetsTheMemberAndCloses() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        activity.onBackPressed()
        AppHost.idle()
        // The first back press only asks; the activity keeps running.
        assertFalse(activity.isFinishing)
        AppHost.click(dialogView(activity).findViewById(R.id.btn_confirm))
        assertTrue(activity.isFinishing)
        // Confirming finishes the activity and clears the member's id and user.
        assertNull(AppSingleton.panelistid)
        assertNull(AppSingleton.user.value)
    }

    @Test
    fun theLocationIsAskedForAtStartAndItsFixBecomesTheCurrentLocation() {
        val activity = AppHost.launch().get()
        val asked = shadowOf(activity).lastRequestedPermission
        // Request code 999 for fine location only is expected at start.
        assertEquals(999, asked.requestCode)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // Refused: not asked again.
        activity.onRequestPermissionsResult(999, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The same request object means no new request followed the refusal.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
        // Granted: updates start, and the fused-location host hands its fix to the app's callback.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(999, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A fix is handed to the callback as the fused provider would; the longitude is then
        // compared with zero tolerance.
        LocationResultCallback(activity).onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 35.68; longitude = 139.76 })))
        assertEquals(139.76, AppSingleton.curLocation!!.long, 0.0)
    }
}
