/*
 * Hands data messages to MyFirebaseMessagingService as Firebase would, after launching the app and
 * signing in through AppHost. Checks what each push type yields on the screen, in the system's
 * notifications and on the server. While the app is marked as the top task, pushes show in-app
 * popups and post no system notifications. Once the activity is stopped, they become system
 * notifications whose intents reopen the right screen. Some tests first create the notification on
 * the server through dev/notify, then carry the returned notification_history_id in the push, so
 * that opening it can mark it read there.
 */
package com.torraro.shopping.core.service

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.RemoteMessage
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.checkout.CheckOutResultSuccessDialog
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.notification.NotificationPromotionDetailDialog
import com.torraro.shopping.feature.notification.NotificationPromotionDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * After each test the rule pauses, stops and destroys every activity AppHost launched, so the
     * next test's pushes reach no stale screen.
     */
    @get:Rule
    val app = AppRule()

    /** Hands the service a data message the way Firebase does. */
    private fun push(vararg data: Pair<String, String>) = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** The device reports this app's task on top, as it does while the app is shown. */
    private fun onTop(activity: MainActivity) = shadowOf(activity.getSystemService(ActivityManager::class.java))
        .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(activity, MainActivity::class.java) }))

    /**
     * Returns only the activity, for tests that never re-create the screen.
     */
    private fun signedIn(): MainActivity = signedInController().get()

    /**
     * Signs in before marking the task on top, since onTop needs the launched activity. The
     * controller is kept so tests can call recreate() later.
     */
    private fun signedInController() = AppHost.launch().also { AppHost.signIn(it.get()); onTop(it.get()) }

    /**
     * Every notification posted to the shadow NotificationManager so far; an empty list means the
     * push stayed in-app.
     */
    private fun notifications(activity: MainActivity) = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Takes the last fragment of type T in the activity's own fragment manager, so it finds
     * dialogs shown there and returns null when there is none.
     */
    private inline fun <reified T : Fragment> shown(activity: MainActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * Asks the server for the member's notifications and parses its unread_notification string
     * field. It throws if that field is missing or not a number.
     */
    private fun unreadOnServer(): Int =
        JSONObject(AppHost.post("retail/usernotifications", "accessKey" to AppSingleton.accessKey!!)).getString("unread_notification").toInt()

    @Test
    fun aPromotionWhileTheAppIsOpenPopsUpAndItsDetailMarksItRead() {
        val controller = signedInController()
        val activity = controller.get()
        // Creates the promotion on the server first; the push below carries the id it returns.
        val id = JSONObject(AppHost.post("dev/notify", "to" to "demo@example.com", "type" to "2", "title" to "Spring sale"))
            .getString("notification_history_id")
        // The push carries the signed-in member's panelistid and an image on the same server, so
        // it is treated as this member's and its picture can load.
        push("type" to "2", "title" to "Spring sale", "body_html" to "Half price", "notification_history_id" to id,
            "unread_notification" to "1", "panelistid" to AppSingleton.panelistid!!, "image_url" to "${AppHost.server}/File/files/a.png")
        AppHost.idle()
        assertEquals("Half price", shown<NotificationPromotionDialog>(activity)!!.requireView().findViewById<TextView>(R.id.tv_message).text.toString())
        assertTrue(notifications(activity).isEmpty())
        // The system re-creates the screen (after a rotation): the popup shows the same promotion.
        controller.recreate()
        AppHost.idle()
        val popup = shown<NotificationPromotionDialog>(controller.get())!!
        assertEquals("Half price", popup.requireView().findViewById<TextView>(R.id.tv_message).text.toString())
        // Opening the detail from the re-created popup is what should mark the notification read.
        AppHost.click(popup.requireView().findViewById(R.id.btn_detail))
        assertEquals("Spring sale", shown<NotificationPromotionDetailDialog>(controller.get())!!.requireView()
            .findViewById<TextView>(R.id.tv_title).text.toString())
        // Marking it read is a network call on another thread, so the server's count is polled
        // until it reaches 0.
        AppHost.waitFor("read on the server") { unreadOnServer() == 0 }
    }

    @Test
    fun anOrderStatusWhileTheAppIsOpenAsksThenOpensTheOrder() {
        val activity = signedIn()
        val id = JSONObject(AppHost.post("dev/notify", "to" to "demo@example.com", "type" to "1", "title" to "Order on its way"))
            .getString("notification_history_id")
        // No panelistid is sent here, and the push is still shown to the signed-in member.
        push("type" to "1", "title" to "Order on its way", "body" to "Arriving soon", "task_id" to "77", "notification_history_id" to id,
            "unread_notification" to "150")
        val badge = AppHost.currentFragment(activity)!!.requireView().findViewById<View>(R.id.noti_menu).findViewById<TextView>(R.id.tv_badge)
        // An unread count of 150 is over 99, so the badge reads "99+". The check runs before
        // idle(), so the badge is set during the push call itself.
        assertEquals("99+", badge.text.toString())
        AppHost.idle()
        val dialog = shown<BaseWhiteDialog>(activity)!!.requireView()
        assertEquals("Arriving soon", dialog.findViewById<TextView>(R.id.tv_dialog_msg).text.toString())
        // The push also reloads the list, whose count is the server's.
        AppHost.waitFor("the server's count") { badge.text.toString() == "1" }
        // Confirming opens that order. The task_id string "77" reaches the destination as the Long
        // argument orderId 77, checked at 478.
        AppHost.click(dialog.findViewById(R.id.btn_confirm))
        // The badge is hidden once the order opens; this is polled because the change follows a
        // network reply.
        AppHost.waitFor("the badge down") { badge.visibility == View.GONE }
        assertEquals(R.id.historyOrderDetailFragment, activity.mainNavController.currentDestination?.id)
        assertEquals(77L, activity.mainNavController.currentBackStackEntry!!.arguments!!.getLong("orderId"))
    }

    @Test
    fun aPaymentStatusShowsTheResultOrTheServersMessage() {
        val controller = signedInController()
        // A result of 1 with an order_id opens the success dialog, holding "88" in its
        // postAnswerResponse.
        push("type" to "3", "title" to "Payment", "data" to """{"result":1,"order_id":"88"}""")
        AppHost.idle()
        assertEquals("88", shown<CheckOutResultSuccessDialog>(controller.get())!!.postAnswerResponse.orderId)
        // Kept as the system re-creates the screen (after a rotation).
        controller.recreate()
        AppHost.idle()
        val activity = controller.get()
        assertEquals("88", shown<CheckOutResultSuccessDialog>(activity)!!.postAnswerResponse.orderId)
        // A result of 0 shows a plain dialog instead, titled with the push's title and worded with
        // the server's msg.
        push("type" to "3", "title" to "Payment failed", "data" to """{"result":0,"msg":"The card was declined."}""")
        AppHost.idle()
        val dialog = shown<BaseWhiteDialog>(activity)!!.requireView()
        assertEquals("Payment failed", dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        assertEquals("The card was declined.", dialog.findViewById<TextView>(R.id.tv_dialog_msg).text.toString())
    }

    @Test
    fun aGroupOrderUpdateRefreshesTheCartBadge() {
        val activity = signedIn()
        // Puts one product in the member's cart directly on the server, so only a refresh could
        // show it.
        AppHost.post("api/fooddelivery/order/addcart", "accessKey" to AppSingleton.accessKey!!, "productid" to "101")
        // The push carries only type and title; the app must fetch the cart count itself.
        push("type" to "6", "title" to "Your group order changed")
        // The badge is looked up on each poll rather than once.
        val badge = { activity.findViewById<TextView>(R.id.tv_cart_badge) }
        AppHost.waitFor("the cart badge") { badge().visibility == View.VISIBLE }
        assertEquals("1", badge().text.toString())
    }

    @Test
    fun aPushForAnotherMemberIsIgnored() {
        val activity = signedIn()
        // The panelistid "999" differs from the signed-in member's, so neither a popup nor a
        // system notification may appear.
        push("type" to "1", "title" to "Not yours", "task_id" to "9", "panelistid" to "999")
        AppHost.idle()
        assertEquals(null, shown<BaseWhiteDialog>(activity))
        assertTrue(notifications(activity).isEmpty())
    }

    @Test
    fun inTheBackgroundPushesBecomeSystemNotificationsThatOpenTheirScreen() {
        val controller = AppHost.launch()
        val activity = controller.get()
        AppHost.signIn(activity)
        onTop(activity)
        // Stops the activity, then runs the looper for a second. The process lifecycle reports the
        // app stopped 700 ms after its last activity, so the pushes below arrive with the app in
        // the background.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        push("type" to "1", "title" to "Order delivered", "body" to "Enjoy", "task_id" to "77", "unread_notification" to "3")
        push("type" to "2", "title" to "Spring sale", "body_html" to "Half price")
        push("type" to "3", "title" to "Payment", "data" to """{"result":1,"order_id":"88"}""")
        // Notifications are keyed by their title, which the three pushes keep distinct.
        val shown = notifications(activity).associateBy { shadowOf(it).contentTitle.toString() }
        val order = shown.getValue("Order delivered")
        assertEquals(activity.getString(R.string.default_notification_channel_id), order.channelId)
        // Each notification opens its own screen.
        assertEquals(1, shadowOf(shown.getValue("Spring sale").contentIntent).savedIntent.getIntExtra("promotion", 0))
        // The unread count is taken from the order push's unread_notification of "3".
        assertEquals(3, AppSingleton.unReadNotification)

        // The member taps the order's notification.
        val intent = shadowOf(order.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Delivers the tapped intent to the stopped activity and brings it back, as a tap on the
        // notification does.
        controller.newIntent(intent).restart().resume()
        AppHost.waitFor("the order") { activity.mainNavController.currentDestination?.id == R.id.historyOrderDetailFragment }
        assertEquals(77L, activity.mainNavController.currentBackStackEntry!!.arguments!!.getLong("orderId"))
        // Besides the order screen, the promotion popup and the payment result from the other
        // background pushes are shown on return.
        assertEquals("Half price", shown<NotificationPromotionDialog>(activity)!!.requireView()
            .findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals("88", shown<CheckOutResultSuccessDialog>(activity)!!.postAnswerResponse.orderId)
    }
}
