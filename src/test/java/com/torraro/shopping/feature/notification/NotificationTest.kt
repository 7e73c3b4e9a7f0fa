/*
 * Robolectric tests drive the notification tab against a test server: paging and pull-to-refresh,
 * opening a notification by type, swiping one away, and the promotion detail and push screens.
 * notify creates a notification for the demo member and returns its id, and unreadOnServer asks
 * the server for the member's unread count, so a test can check both what the list shows and what
 * the server recorded. openList signs in and opens the tab. The list is then read two ways: rows
 * takes the adapter's data, and rowView finds laid-out views to click. swipeLeft feeds a drag of
 * MotionEvents to the RecyclerView to trigger a delete.
 */
package com.torraro.shopping.feature.notification

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.model.PushModel
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.notification.model.NotificationData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @get:Rule
    val app = AppRule()

    /** A notification the server holds for the demo member; returns its id. */
    private fun notify(type: String, title: String, vararg more: Pair<String, String>): Long = JSONObject(AppHost.post("dev/notify",
        "to" to "demo@example.com", "type" to type, "title" to title, *more)).getString("notification_history_id").toLong()

    /**
     * The !! throws while AppSingleton.accessKey is null, so this is called after openList has
     * signed in.
     */
    private fun unreadOnServer(): Int =
        JSONObject(AppHost.post("retail/usernotifications", "accessKey" to AppSingleton.accessKey!!)).getString("unread_notification").toInt()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Signs in and taps the notification tab. */
    private fun openList(activity: MainActivity): NotificationFragment {
        AppHost.signIn(activity)
        // The home screen hosts the tab bar, and noti_menu is the notification tab in it.
        val home = AppHost.currentFragment(activity)!!
        AppHost.click(home.requireView().findViewById(R.id.noti_menu))
        return shownList(activity)
    }

    /**
     * The list is a child fragment of the current screen, not a nav destination; single throws if
     * there are none or several.
     */
    private fun shownList(activity: MainActivity) =
        AppHost.currentFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()

    private fun list(fragment: NotificationFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.rc_notification)

    /**
     * Reads the differ's current list rather than views, so it also counts rows not laid out;
     * filterIsInstance drops any items of other types.
     */
    private fun rows(fragment: NotificationFragment) =
        (list(fragment).adapter as NotificationAdapter).mDiffer.currentList.filterIsInstance<NotificationData>()

    private fun rowView(fragment: NotificationFragment, title: String): View {
        // Only laid-out children are searched, so the row must be scrolled into view.
        AppHost.waitFor("the row $title") { settle(); rowOrNull(fragment, title) != null }
        return rowOrNull(fragment, title)!!
    }

    private fun rowOrNull(fragment: NotificationFragment, title: String): View? = list(fragment).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text == title }
    }

    /**
     * The badge sits inside the tab view, so the current fragment must be the screen that hosts
     * the tab.
     */
    private fun badge(activity: MainActivity) =
        AppHost.currentFragment(activity)!!.requireView().findViewById<View>(R.id.noti_menu).findViewById<TextView>(R.id.tv_badge)

    @Test
    fun theListComesInPagesAndAPullReloadsIt() {
        val activity = AppHost.launch().get()
        (1..12).forEach { notify("1", "Order $it") }
        val fragment = openList(activity)
        // The first load gives ten or more rows; scrolling to the tenth row (index 9) then brings
        // in the rest, twelve in all with Order 1 last.
        AppHost.waitFor("the first page") { rows(fragment).size >= 10 }
        assertEquals("Order 12", rows(fragment).first().title)
        list(fragment).scrollToPosition(9)
        AppHost.waitFor("the second page") { settle(); rows(fragment).size == 12 }
        assertEquals("Order 1", rows(fragment).last().title)

        notify("1", "Order 13")
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.wp_notification)
        // The pull gesture ends in the widget handing the refresh to its listener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the reload the newest notification, Order 13, is first.
        AppHost.waitFor("the reloaded list") { rows(fragment).first().title == "Order 13" }
    }

    @Test
    fun openingANotificationMarksItReadThenShowsItsMessageOrItsOrder() {
        val activity = AppHost.launch().get()
        // Type "1" with a task_id makes an order notice, while the empty type below makes a plain
        // message.
        val orderNotice = notify("1", "Order ready", "body" to "Come and get it", "task_id" to "4242")
        notify("", "Welcome", "body" to "Thanks for joining")
        val fragment = openList(activity)
        val badge = badge(activity)
        // Both notifications are unread, so the badge shows 2.
        AppHost.waitFor("the badge") { badge.text.toString() == "2" }

        // The click goes to the row's constraint view, not the row root.
        AppHost.click(rowView(fragment, "Welcome").findViewById(R.id.constraint))
        val message = fragment.childFragmentManager.fragments.filterIsInstance<BaseWhiteDialog>().single().requireView()
        assertEquals("Thanks for joining", message.findViewById<TextView>(R.id.tv_dialog_msg).text.toString())
        // Opening it hides the unread dot and lowers the badge at once, before the server has
        // confirmed the read.
        assertEquals(View.INVISIBLE, rowView(fragment, "Welcome").findViewById<ImageView>(R.id.img_notify).visibility)
        assertEquals("1", badge.text.toString())
        AppHost.waitFor("read on the server") { unreadOnServer() == 1 }
        // The message dialog is closed before the next row is opened.
        AppHost.click(message.findViewById(R.id.btn_confirm))

        AppHost.click(rowView(fragment, "Order ready").findViewById(R.id.constraint))
        // The order notice opens the order detail with orderId taken from its task_id and
        // notificationHistoryId set to the notification's own id.
        assertEquals(R.id.historyOrderDetailFragment, activity.mainNavController.currentDestination?.id)
        val args = activity.mainNavController.currentBackStackEntry!!.arguments!!
        assertEquals(4242L, args.getLong("orderId"))
        assertEquals(orderNotice, args.getLong("notificationHistoryId"))
        AppHost.waitFor("all read on the server") { unreadOnServer() == 0 }
        // At zero unread the badge is hidden, not shown as 0.
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun aPaymentNotificationOpensItsPaidOrder() {
        val activity = AppHost.launch().get()
        // An order paid in cash on another device, and its payment's notification.
        val key = JSONObject(AppHost.post("retail/login", "email" to "demo@example.com",
            "password" to StringUtils.stringSHA256Hash("demo1234"))).getString("accessKey")
        // EstimatedList returns the task_id that SubmitOrder then submits.
        val task = JSONObject(AppHost.post("api/fooddelivery/OrderUser/EstimatedList", "accessKey" to key, "delivery_type" to "-1",
            "items" to """[{"productid":103,"quantity":1}]""")).getString("task_id")
        AppHost.post("api/fooddelivery/OrderUser/SubmitOrder", "accessKey" to key, "task_id" to task, "store_pick_up" to "1", "payment_type" to "1")
        // Type "3" links the notification to the order through task_id.
        notify("3", "Payment received", "task_id" to task)
        val fragment = openList(activity)
        AppHost.click(rowView(fragment, "Payment received").findViewById(R.id.constraint))
        assertEquals(R.id.historyOrderDetailFragment, activity.mainNavController.currentDestination?.id)
        // The order detail gets the task id, parsed to Long, as orderId.
        assertEquals(task.toLong(), activity.mainNavController.currentBackStackEntry!!.arguments!!.getLong("orderId"))
    }

    @Test
    fun aPromotionOpensInFullWithItsVideoPhotosAndAttachment() {
        val controller = AppHost.launch()
        val attachment = AppHost.server + "/files/spring-menu.pdf"
        // Both image URLs go in one space-separated image_url field, and there is one video id, so
        // the detail shows one video page and two photo pages.
        notify("2", "Spring sale", "body" to "Half price", "body_html" to "<b>Half</b> price", "youtube" to "M7lc1UVf-VE",
            "image_url" to "${AppHost.server}/File/files/a.png ${AppHost.server}/File/files/b.png", "attachment" to attachment)
        AppHost.click(rowView(openList(controller.get()), "Spring sale").findViewById(R.id.constraint))
        // Each helper looks the fragments up again because recreate replaces every fragment, and
        // references taken before it would point at the destroyed ones.
        fun detail() = shownList(controller.get()).childFragmentManager.fragments.filterIsInstance<NotificationPromotionDetailDialog>().single()
        fun photo() = detail().childFragmentManager.fragments.filterIsInstance<PhotoPromotionFragment>().first()
        fun viewer() = photo().childFragmentManager.fragments.filterIsInstance<PhotoViewerDialog>().single()
        // Tapping the first photo opens the viewer on its URL.
        AppHost.click(photo().requireView().findViewById(R.id.imageView))
        // Shown as opened, and again as the system re-creates the screens (after a rotation).
        for (turned in listOf(false, true)) {
            // recreate destroys and rebuilds the activity, and the assertions then show that the
            // detail, its pages and the open viewer come back with the same state.
            if (turned) controller.recreate().also { AppHost.idle() }
            assertEquals("Spring sale", detail().requireView().findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("Half price", detail().requireView().findViewById<TextView>(R.id.tv_message).text.toString())
            val pages = detail().childFragmentManager.fragments
            assertEquals(1, pages.filterIsInstance<VideoPromotionFragment>().size)
            assertEquals(2, pages.filterIsInstance<PhotoPromotionFragment>().size)
            assertEquals("${AppHost.server}/File/files/a.png", viewer().url)
        }
        // The viewer is closed before the attachment list is used.
        AppHost.click(viewer().requireView().findViewById(R.id.fl_close))

        val attachments = detail().requireView().findViewById<RecyclerView>(R.id.recycler_attachment)
        AppHost.waitFor("the attachment") { settle(); attachments.childCount == 1 }
        AppHost.click(attachments.getChildAt(0))
        for (turned in listOf(false, true)) {
            if (turned) controller.recreate().also { AppHost.idle() }
            // The browser dialog lives in the activity's fragment manager, not in the detail's.
            val browser = controller.get().supportFragmentManager.fragments.filterIsInstance<BrowserDialog>().single().requireView()
            // The toolbar title is the attachment's file name, the last segment of its URL.
            assertEquals("spring-menu.pdf", browser.findViewById<Toolbar>(R.id.toolbarBrowser).title)
            assertEquals("https://docs.google.com/gview?embedded=true&url=$attachment", shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    @Test
    fun swipingANotificationAwayDeletesItOnTheServer() {
        val activity = AppHost.launch().get()
        val keep = notify("1", "Keep me")
        notify("1", "Remove me")
        val fragment = openList(activity)
        // The row is looked up afresh after each change, because the list rebinds its views.
        swipeLeft(list(fragment), rowView(fragment, "Remove me"))
        AppHost.waitFor("the row gone") { settle(); rows(fragment).map { it.title } == listOf("Keep me") }
        // Only Keep me is left unread on the server, and the badge follows it.
        AppHost.waitFor("deleted on the server") { unreadOnServer() == 1 }
        assertEquals("1", badge(activity).text.toString())

        // Deleted meanwhile on another device: the server's message is shown and the list reloads.
        AppHost.post("retail/deletenotificationhistory", "accessKey" to AppSingleton.accessKey!!, "id" to keep.toString())
        swipeLeft(list(fragment), rowView(fragment, "Keep me"))
        // The refusal arrives asynchronously as a dialog in the list fragment.
        AppHost.waitFor("the server's refusal") { fragment.childFragmentManager.fragments.any { it is BaseWhiteDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<BaseWhiteDialog>().single().requireView()
        assertEquals("This notification was not found.", dialog.findViewById<TextView>(R.id.tv_dialog_msg).text.toString())
        // After the refusal the list is reloaded from the server, which now holds nothing.
        AppHost.waitFor("the list reloaded empty") { settle(); rows(fragment).isEmpty() }
    }

    /**
     * Sends eleven events, 20 ms apart, along the row's vertical centre: a down at the list's
     * right edge, nine moves and an up at x 0. Here x is width × (1 − step / 10), so on a list
     * 1080 pixels wide step 3 is at 756.
     */
    private fun swipeLeft(rv: RecyclerView, row: View) {
        // row.top is relative to the RecyclerView, which is the coordinate space the events are
        // dispatched in.
        val y = row.top + row.height / 2f
        // Every event shares this downTime; the event time grows by 20 ms per step, reaching start
        // + 200 at the up.
        val start = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            rv.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, rv.width * (1 - step / 10f), y, 0))
        }
    }

    @Test
    fun thePromotionScreenShowsThePushAndOpensItsAttachmentInApp() {
        val activity = AppHost.launch().get()
        val attachment = AppHost.server + "/pages/terms"
        // The promotion arrives as a PushModel argument, with the attachment in its admob list.
        activity.mainNavController.navigate(R.id.notificationPromotionFragment2,
            bundleOf("pushModel" to PushModel(content = "New dishes every week", title = "Autumn menu", admob = listOf(attachment))))
        AppHost.idle()
        val screen = AppHost.currentFragment(activity)!!.requireView()
        assertEquals("Autumn menu", activity.supportActionBar!!.title)
        assertEquals("New dishes every week", screen.findViewById<TextView>(R.id.tv_message).text.toString())
        val attachments = screen.findViewById<RecyclerView>(R.id.recycler_attachment)
        AppHost.waitFor("the attachment") { settle(); attachments.childCount == 1 }
        AppHost.click(attachments.getChildAt(0))
        // A non-PDF attachment opens in the app's own web view destination, with its URL passed as
        // the url argument.
        assertEquals(R.id.privatePolicyFragment, activity.mainNavController.currentDestination?.id)
        assertEquals(attachment, activity.mainNavController.currentBackStackEntry!!.arguments!!.getString("url"))
    }
}
