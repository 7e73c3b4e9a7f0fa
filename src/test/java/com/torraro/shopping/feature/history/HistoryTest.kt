/*
 * Drives the order-history screens of the running app under Robolectric. Each test launches the
 * main activity, signs in, and places real orders through the home view model's repository. It
 * then taps through the history tabs, rows, dialogs and detail screen, and checks the texts shown
 * or where navigation lands. The helpers build on one another: historyPage opens a tab, row waits
 * for an order's "OD" id text in that page, openRow taps the row into the detail screen, and
 * checkoutItems reads the arguments handed to the checkout graph. start must run first, because
 * activity, repo and every page helper read the controller it sets.
 */
package com.torraro.shopping.feature.history

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.CancelOrderRequest
import com.torraro.shopping.core.data.model.EstimatedListRequest
import com.torraro.shopping.core.data.model.PostAnswerRequest
import com.torraro.shopping.core.data.model.ProductDetailRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.widget.DeliveryStatusView
import com.torraro.shopping.feature.home.HomeFragment
import com.torraro.shopping.feature.home.HomeViewModel
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.store.model.DeliveryType
import com.torraro.shopping.feature.store.model.StoreModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val app = AppRule()

    /**
     * Reading this before start assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The getter is read on each use, so it goes through whatever controller start last stored.
     */
    private val activity get() = controller.get()

    private fun start() {
        // The launch must come before signIn, which needs the launched activity.
        controller = AppHost.launch()
        AppHost.signIn(activity)
    }

    /**
     * The repository is looked up on every read, from the fragment shown at that moment. It throws
     * ClassCastException unless the home fragment is current. Passing the fragment as owner with
     * its own factory returns the HomeViewModel instance that fragment already holds, so orders go
     * through the same repository the screens use.
     */
    private val repo
        get() = (AppHost.currentFragment(activity) as HomeFragment)
            .let { ViewModelProvider(it, it.viewModelFactory)[HomeViewModel::class.java].repo }

    /**
     * Two Diavola for pick-up at Torraro Pizza, through the repository calls the checkout screens
     * make; [later] sets the pick-up two hours ahead (the store has not started, so it may be
     * cancelled), else as soon as possible. Returns the order's task id.
     */
    private fun placeOrder(later: Boolean = true): Long = runBlocking {
        // ok fails the test on any non-success reply, and the !! also fails it when the reply has
        // no product.
        val product = ok(repo.getProductDetail(ProductDetailRequest("102", "1"))).product!!
        // Two pieces; the re-order test later expects exactly "Diavola" to 2.0 in checkout.
        product.qty = 2.0
        // The delivery type is set on the shared singleton before the estimate, and the re-order
        // test checks that it is still TAKE_OUT afterwards.
        AppSingleton.deliveryType = DeliveryType.TAKE_OUT.type
        // The estimate's task id is what ties the submitted order to these items.
        val task = ok(repo.getEstimatedList(EstimatedListRequest(items = listOf(product), isBuyNow = true))).taskId
        // Computed in the Asia/Tokyo zone in every case, but it is sent only when later is true.
        val at = LocalDateTime.now(ZoneId.of("Asia/Tokyo")).plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // later selects "2" together with the formatted time, and otherwise "1" with an empty
        // time. The reply's originalOrderId becomes the order id that rows show as "OD" plus the
        // number. toLong throws if the id is not numeric.
        ok(repo.submitOrder(
            PostAnswerRequest("", "", "1", -1, null, null, task, if (later) "2" else "1", if (later) at else "", true, null, true, null)
        )).originalOrderId!!.toLong()
    }

    /**
     * Any result that is not a Success fails with the result's text as the message, and so does a
     * Success whose data is null.
     */
    private fun <T> ok(result: Result<T>): T = (result as? Result.Success)?.data ?: throw AssertionError("$result")

    /**
     * This cancels through the repository, not the screen, so a list already on screen still shows
     * the order as ongoing.
     */
    private fun cancelElsewhere(id: Long) = runBlocking { ok(repo.cancelOrder(CancelOrderRequest("$id"))) }

    /** Taps History in the bottom bar, then the tab of [type] (0 ongoing, 1 finished). */
    private fun historyPage(type: Int): HistoryFragment {
        // The History button is looked up in the current fragment's view, so home must be showing.
        AppHost.click(AppHost.currentFragment(activity)!!.requireView().findViewById(R.id.history_menu))
        // single fails if the history host is missing or present more than once.
        val host = (AppHost.currentFragment(activity) as HomeFragment).childFragmentManager.fragments
            .filterIsInstance<HistoryHostFragment>().single()
        // The type is used as the tab index, so only 0 or 1 has a tab.
        AppHost.click(host.requireView().findViewById<TabLayout>(R.id.tabs_user_info).getTabAt(type)!!.view)
        // Pages are told apart by their "data" argument, which must equal the tab index; single
        // throws if no page matches.
        return host.childFragmentManager.fragments.filterIsInstance<HistoryFragment>()
            .single { it.requireArguments().getInt("data") == type }
    }

    /** Waits with the clock running: replies are held back to last at least 400 ms. */
    private fun waitFor(what: String, condition: () -> Boolean) =
        AppHost.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    private fun texts(fragment: Fragment) = texts(fragment.requireView())

    /** The texts shown under [view] (pages of a pager count wherever it has scrolled). */
    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // add nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // The walk is depth-first in child order; for example, a row with an id text and a status
        // text yields both strings, id first if it comes first.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(page: HistoryFragment) = page.requireView().findViewById<RecyclerView>(R.id.rc_history)

    private fun row(page: HistoryFragment, id: Long): View {
        // This first waits until the whole page shows the id, because the list fills after a
        // reply.
        waitFor("order $id in the list") { texts(page).any { "OD$id" in it } }
        val list = rows(page)
        // Only attached children are searched, so the row must be laid out on screen; first throws
        // otherwise.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { "OD$id" in it } }
    }

    /**
     * Null when no dialog with that tag is shown; the nullable cast keeps it from throwing.
     */
    private fun dialog(owner: Fragment) = owner.childFragmentManager.findFragmentByTag("ERROR_DIALOG") as DialogFragment?

    private fun openRow(page: HistoryFragment, id: Long): HistoryOrderDetailFragment {
        // The click goes to the row's first child view, not to the row root.
        AppHost.click((row(page, id) as ViewGroup).getChildAt(0))
        // The cast assumes the click navigated straight to the detail screen.
        val detail = AppHost.currentFragment(activity) as HistoryOrderDetailFragment
        // The header can show before the items do, so the helper waits for the item name.
        waitFor("the pack") { texts(detail).contains("Diavola") }
        return detail
    }

    private fun checkoutItems(): List<Product> {
        // The checkout screens sit in a nested graph, so the check is on the parent graph of the
        // current destination.
        waitFor("checkout") { activity.mainNavController.currentDestination?.parent?.id == R.id.checkout_flow }
        // The items travel as arguments of the nested graph's back stack entry, not of its first
        // screen.
        val args = activity.mainNavController.getBackStackEntry(R.id.checkout_flow).arguments!!
        return args.getParcelableArray("cartListData")!!.map { it as Product }
    }

    @Test
    fun anOrderPlacedAtCheckoutShowsAsOngoingAndOpensWithItsPack() {
        start()
        // Placed for later, so it is still cancellable and appears on the ongoing tab.
        val id = placeOrder()
        row(historyPage(0), id)
        val finished = historyPage(1)
        // The order has not finished, so the finished tab must show its empty text.
        waitFor("the empty text") { texts(finished).contains("You have no finished orders.") }
        // historyPage taps History and the tab again, returning to the ongoing page.
        val detail = openRow(historyPage(0), id)
        val shown = texts(detail)
        assertTrue(shown.toString(), shown.any { "OD$id" in it } && shown.any { "Torraro Pizza" in it })
    }

    @Test
    fun ordersComePageByPageAsTheListScrolls() {
        start()
        // Eleven orders are one more than the first batch the test waits for. Reaching 11 items
        // therefore needs a further load, triggered by scrolling to index 9.
        repeat(11) { placeOrder(later = false) }
        val page = historyPage(0)
        waitFor("the first page") { (rows(page).adapter?.itemCount ?: 0) >= 10 }
        rows(page).scrollToPosition(9)
        waitFor("the second page") { rows(page).adapter!!.itemCount == 11 }
    }

    @Test
    fun cancellingAnOngoingOrderMovesItToTheFinishedPage() {
        start()
        val id = placeOrder()
        val ongoing = historyPage(0)
        AppHost.click(row(ongoing, id).findViewById(R.id.btn_history_edit))
        AppHost.click(dialog(ongoing)!!.requireView().findViewById(R.id.btn_confirm))
        // Success is seen as the ongoing list emptying, with no reply dialog checked.
        waitFor("the row to go") { rows(ongoing).adapter!!.itemCount == 0 }
        val finished = historyPage(1)
        // The same order must now show on the finished page with the "Cancelled" status.
        assertTrue(texts(row(finished, id)).contains("Cancelled"))
    }

    @Test
    fun aCancelTheServerRefusesShowsItsMessageAndKeepsTheRow() {
        start()
        val id = placeOrder()
        val ongoing = historyPage(0)
        // The button is fetched while the row still shows the order as ongoing, before the
        // server-side cancel.
        val cancel = row(ongoing, id).findViewById<View>(R.id.btn_history_edit)
        cancelElsewhere(id)
        AppHost.click(cancel)
        // The confirm tap sends a cancel that the server refuses, because the order is already
        // cancelled.
        AppHost.click(dialog(ongoing)!!.requireView().findViewById(R.id.btn_confirm))
        waitFor("the server's message") {
            dialog(ongoing)?.view?.findViewById<TextView>(R.id.tv_dialog_msg)?.text == "This order was already cancelled."
        }
        // After a refusal the row count stays at 1.
        assertEquals(1, rows(ongoing).adapter!!.itemCount)
    }

    @Test
    fun reOrderingAFinishedOrderTakesItsItemsToCheckout() {
        start()
        val id = placeOrder()
        cancelElsewhere(id)
        val finished = historyPage(1)
        // On a finished row this button starts a re-order from the list.
        AppHost.click(row(finished, id).findViewById(R.id.btn_history_edit_disable))
        val items = checkoutItems()
        assertEquals(listOf("Diavola" to 2.0), items.map { it.name to it.qty })
        // A re-order from the list passes buyItNow as false; from the detail screen it is true.
        assertEquals(false, activity.mainNavController.getBackStackEntry(R.id.checkout_flow).arguments!!.getBoolean("buyItNow"))
        assertEquals(DeliveryType.TAKE_OUT.type, AppSingleton.deliveryType)
    }

    @Test
    fun aPackReOrdersFromTheDetailWithItsStatusStepShown() {
        start()
        val id = placeOrder()
        cancelElsewhere(id)
        val detail = openRow(historyPage(1), id)
        val steps = detail.requireView().findViewById<DeliveryStatusView>(R.id.pg_order_status)
        // getCurrentStep is private and is called through reflection, so renaming it makes
        // getDeclaredMethod throw NoSuchMethodException.
        val step = DeliveryStatusView::class.java.getDeclaredMethod("getCurrentStep").apply { isAccessible = true }
        // Steps of a cancelled order: Confirmed, Cancelled; the second is the current one.
        assertEquals(1, step.invoke(steps))
        // The detail's re-order leads to checkout with the order's items.
        AppHost.click(detail.requireView().findViewById(R.id.btn_re_order))
        assertEquals(listOf("Diavola"), checkoutItems().map { it.name })
        assertEquals(true, activity.mainNavController.getBackStackEntry(R.id.checkout_flow).arguments!!.getBoolean("buyItNow"))
    }

    @Test
    fun anOrderOpensByItsIdFromATappedNotificationAndItsStoreOnTheMap() {
        start()
        val id = placeOrder()
        // What tapping the order's system notification delivers: the activity again, with task_id.
        controller.pause().newIntent(Intent(activity, MainActivity::class.java).putExtra("task_id", "$id")).resume()
        AppHost.idle()
        val detail = AppHost.currentFragment(activity) as HistoryOrderDetailFragment
        // Both the header id and the item must show, so the detail has loaded by id alone.
        waitFor("the order's header") { texts(detail).any { "OD$id" in it } && texts(detail).contains("Diavola") }
        // Tapping the store's location opens the map destination with a StoreModel argument.
        AppHost.click(detail.requireView().findViewById(R.id.ll_store_location))
        assertEquals(R.id.restaurantLocationFragment, activity.mainNavController.currentDestination?.id)
        val store = activity.mainNavController.currentBackStackEntry!!.arguments!!.getParcelable<StoreModel>("storeModel")!!
        // Wrapping in a Triple compares the name and both doubles exactly in one assertion.
        assertEquals(Triple("Torraro Pizza", 35.6702, 139.7027), Triple(store.name, store.latitude, store.longitude))
    }
}
