/*
 * Runs the app's checkout under Robolectric from launch to result by tapping the real views of the
 * product detail, cart, confirmation, card, address, OTP and result screens. Each test then checks
 * two things: what is drawn, and what the server reports through AppHost.post calls made with the
 * member's access key. The private helpers share one pattern: a step waits until its screen is
 * reached before the next reads views from it, so calling them out of order fails on a missing
 * view. Pushes reach the app by handing a RemoteMessage to the messaging service after
 * MainActivity is set as the top running task.
 */
package com.torraro.shopping.feature.checkout

import android.app.ActivityManager
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.service.MyFirebaseMessagingService
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.store.Browse
import com.torraro.shopping.feature.store.productDetail.ProductDetailFragment
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.util.Base64

/** The checkout flow (cart, confirm, address, OTP, results) from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CheckoutTest {
    /**
     * Annotating the property's getter is where JUnit looks for a rule on a Kotlin property;
     * AppRule wraps every test in this class.
     */
    @get:Rule
    val app = AppRule()

    /**
     * The !! makes any lookup fail with a NullPointerException when AppHost reports no current
     * fragment, so helpers call it only once a screen is known to be up.
     */
    private fun screen(activity: MainActivity) = AppHost.currentFragment(activity)!!
    /**
     * Null while the nav controller has no destination, and null never equals a real destination
     * id in reach.
     */
    private fun at(activity: MainActivity) = activity.mainNavController.currentDestination?.id
    /**
     * Both conditions must hold: the destination id alone can match before the fragment's view
     * exists, and the requireView calls right after would then throw; what labels the wait.
     */
    private fun reach(activity: MainActivity, id: Int, what: String) =
        AppHost.waitFor(what) { at(activity) == id && screen(activity).view != null }
    /**
     * Joining with | lets one contains check match several strings that sit next to each other in
     * order, such as a product's name, description and price.
     */
    private fun texts(activity: MainActivity) = AppHost.visibleTexts(screen(activity).requireView()).joinToString("|")
    /**
     * Callers cast the result to TextView, EditText or RecyclerView, so a wrong id shows up as a
     * cast failure.
     */
    private fun view(activity: MainActivity, id: Int): View = screen(activity).requireView().findViewById(id)

    /**
     * Only child DialogFragments whose view holds the message text count, so dialogs without that
     * view are skipped, and with several up the last one added wins; null when none is showing.
     */
    private fun dialog(fragment: Fragment): View? = fragment.childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().lastOrNull { it.view?.findViewById<View>(R.id.tv_dialog_msg) != null }?.view
    /**
     * Null while no message dialog is up, which the waitFor checks treat as not yet arrived.
     */
    private fun dialogText(fragment: Fragment) = dialog(fragment)?.findViewById<TextView>(R.id.tv_dialog_msg)?.text?.toString()
    /**
     * The !! throws when no message dialog is showing, so callers assert or wait for its text
     * first.
     */
    private fun closeDialog(fragment: Fragment) = AppHost.click(dialog(fragment)!!.findViewById(R.id.btn_confirm))

    /** The member's state on the server, as another device of the member would read it. */
    private fun server(path: String, vararg fields: Pair<String, String>) =
        AppHost.post(path, "accessKey" to AppSingleton.accessKey!!, *fields)

    /**
     * Launches the activity, takes it from the controller and signs in AppHost's default member;
     * the guest, address and group tests launch without this.
     */
    private fun signedIn(): MainActivity = AppHost.launch().get().also { AppHost.signIn(it) }

    /**
     * Both the loaded product and the shown add button are required before the button is tapped.
     */
    private fun productShown(activity: MainActivity) = AppHost.waitFor("product detail") {
        (screen(activity) as? ProductDetailFragment)?.product != null && view(activity, R.id.lb_add_card).isShown
    }

    /** Adds a product through its detail screen's add button, as a member does. */
    private fun addFromProductDetail(activity: MainActivity, productId: String) {
        // Uses the home-to-detail action directly instead of tapping a home row; the bundle passes
        // an empty name, a null group order id and store 1 as the destination's arguments.
        activity.mainNavController.navigate(R.id.action_homeFragment_to_productDetailFragment,
            bundleOf("name" to "", "id" to productId, "groupOrderId" to null, "storeId" to "1"))
        productShown(activity)
        AppHost.click(view(activity, R.id.lb_add_card))
        // Adding returns to home, and waiting for home keeps the next step from starting while the
        // detail screen is still in front.
        reach(activity, R.id.homeFragment, "back home")
    }

    /** The toolbar's cart icon. */
    private fun openCart(activity: MainActivity) {
        // The badge sits inside the tappable cart icon, so its parent receives the click.
        AppHost.click(activity.findViewById<View>(R.id.tv_cart_badge).parent as View)
        reach(activity, R.id.cartDetailFragment, "the cart")
        // The cart shows the badge's products at once, then the server's cart from its own reply
        AppHost.waitFor("cart rows") { (screen(activity) as CartDetailFragment).viewModel.cartListStatus.value != null
            && (view(activity, R.id.rc_product_cart) as RecyclerView).adapter!!.itemCount > 0 }
    }

    private fun toConfirm(activity: MainActivity) {
        // The same submit button id moves the member from cart to confirmation here, and places
        // the order on the confirmation screen in placeOrder.
        AppHost.click(view(activity, R.id.btn_cart_submit))
        reach(activity, R.id.cartConfirmFragment, "order confirmation")
        // Returns only after the payment radios are bound, so callers can tap cash right away.
        paymentRow(activity)
    }

    /** The payment row comes last: scrolled to, as a person does where the rows fill the screen. */
    private fun paymentRow(activity: MainActivity) {
        AppHost.waitFor("confirm rows") {
            // Each poll scrolls the list to its last row so the RecyclerView binds the row holding
            // the payment radios; a row never scrolled to has no views, and rb_cash would not be
            // found.
            screen(activity).view?.findViewById<RecyclerView>(R.id.rc_product_cart)?.let { rows -> rows.adapter?.let { rows.scrollToPosition(it.itemCount - 1) } }
            screen(activity).view?.findViewById<View>(R.id.rb_cash) != null
        }
    }

    /** A cart of one Diavola (1,300 JPY) on the confirmation screen. */
    private fun confirmOneDiavola(activity: MainActivity) {
        // 102 is the product the cart and order checks later find by the name Diavola.
        addFromProductDetail(activity, "102")
        openCart(activity)
        toConfirm(activity)
    }

    /** The first row as it is drawn once a change's redraw has ended, not the row it replaces. */
    private fun firstRow(activity: MainActivity): View {
        // One second of main-looper time lets pending item animations and diff results finish
        // before position 0 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The holder is null when position 0 is not laid out, and the !! then fails the test.
        return (view(activity, R.id.rc_product_cart) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
    }
    /** Taps a control of the first row as it is found: a list diff that lands later replaces the row. */
    private fun tapFirstRow(activity: MainActivity, id: Int) {
        // performClick on the row's child calls its listener directly; AppHost.idle then runs
        // whatever the click posted.
        firstRow(activity).findViewById<View>(id).performClick()
        AppHost.idle()
    }
    /** Lets the cart's quantity change (sent after two seconds) reach the server and return. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)).also { AppHost.idle() }
    /**
     * The field is focused, filled and sent the Done action as a keyboard would, then settle lets
     * the delayed send reach the server and come back.
     */
    private fun typeQuantity(activity: MainActivity, qty: String) {
        val field = firstRow(activity).findViewById<EditText>(R.id.product_qty)
        field.requestFocus()
        field.setText(qty)
        // onEditorAction calls the field's editor action listener, as pressing the keyboard's Done
        // key does.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
    }
    /**
     * Plain text of a TextView, for exact comparisons with formatted prices such as "2,600 JPY".
     */
    private fun shown(activity: MainActivity, id: Int) = (view(activity, id) as TextView).text.toString()

    /**
     * On the confirmation screen the submit button places the order; what follows depends on the
     * payment chosen.
     */
    private fun placeOrder(activity: MainActivity) = AppHost.click(view(activity, R.id.btn_cart_submit))

    /** A card the member saved earlier; EstimatedList offers it for the order. */
    private fun savedCard() {
        // The card goes to the server as Base64 of this JSON in the card_info field, with
        // save_type 1.
        val json = """{"card_holder":"DEMO USER","card_number":"4111111111111111","expiry_month":"12","expiry_year":"2035"}"""
        // Saved through the member's access key before the confirmation loads, so the card list
        // has it to show.
        server("api/fooddelivery/Member/SaveCreditCard", "card_info" to Base64.getEncoder().encodeToString(json.toByteArray()), "save_type" to "1")
    }

    /** Places a card order: the card is picked in the cards screen, then its CVC typed. */
    private fun payByCard(activity: MainActivity) {
        // Card payment is selected first so that the change row leads to the card list.
        AppHost.click(view(activity, R.id.rb_creadit_card))
        // The change label's parent is the tappable row.
        AppHost.click(view(activity, R.id.tv_change).parent as View)
        reach(activity, R.id.cardInformationFragment, "the cards")
        // Both counts must be 1: the one saved card is in the adapter and also laid out as a child
        // before getChildAt(0) is tapped.
        AppHost.waitFor("the saved card") { (view(activity, R.id.rc_card) as RecyclerView).let { it.adapter!!.itemCount == 1 && it.childCount == 1 } }
        AppHost.click((view(activity, R.id.rc_card) as RecyclerView).getChildAt(0))
        reach(activity, R.id.cartConfirmFragment, "back to confirmation")
        placeOrder(activity)
        // With no CVC yet, placing the order only shows the CVC prompt, which is checked and
        // closed.
        assertEquals(activity.getString(R.string.please_input_cvc_code), dialogText(screen(activity)))
        closeDialog(screen(activity))
        (view(activity, R.id.ll_credit_card_information) as ViewGroup).let { it.getChildAt(it.childCount - 1) as EditText }.setText("123")
        // The CVC field is the last child of the card information layout; with 123 typed there,
        // the second placement reaches the code screen.
        placeOrder(activity)
        reach(activity, R.id.OTPConfirmFragment, "the code screen")
    }

    /** A push as Firebase hands it to the app's service while the app is in front. */
    private fun push(vararg data: Pair<String, String>) {
        // The activity manager's shadow is given one running task whose top activity is
        // MainActivity, so a foreground check made by the service finds the app.
        shadowOf(AppHost.context.getSystemService(ActivityManager::class.java)).setTasks(listOf(
            ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(AppHost.context, MainActivity::class.java) }))
        // The service is created through Robolectric and handed a RemoteMessage built from a
        // Bundle holding the data pairs as strings.
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        // Runs the work the service posted, so the next line sees its effect.
        AppHost.idle()
    }

    /** The member [email] (the demo member unless told) signed in on another device: its access key. */
    private fun elsewhere(email: String = "demo@example.com", password: String = "demo1234"): String = Regex("\"accessKey\":\"(\\w+)\"")
        .find(AppHost.post("retail/login", "email" to email, "password" to StringUtils.stringSHA256Hash(password)))!!.groupValues[1]

    /** The demo member, signed in on another device as an invitee of the support member's group order, adds two of [product]. */
    private fun inviteeAdds(invitee: String, product: Int) = AppHost.post("api/fooddelivery/Order/AddInviteeProducts",
        "accessKey" to invitee, "group_id" to "GRP7K2Q", "items" to """[{"productid":$product,"quantity":2}]""")

    /** The support member, who started the group order, signs in and opens its cart after [invitee] added two Diavola. */
    private fun starterCart(activity: MainActivity, invitee: String) {
        // The invitee adds first, so the group's products are already on the server when the
        // starter's cart opens.
        inviteeAdds(invitee, 102)
        // Signs the starter in on the same activity with the other member's credentials.
        AppHost.signIn(activity, "support@example.com", "support1234")
        openCart(activity)
        // The cart opens with the badge's products; the group's header comes with the cart's own reply
        AppHost.waitFor("the invitee's header") { texts(activity).contains("Demo User|Diavola") }
    }

    /**
     * Returns the raw history reply, which tests search with contains; type is 0 here, while the
     * cancel test asks for type 1 to find the cancelled order.
     */
    private fun lastOrder() = server("api/fooddelivery/OrderUser/OrderHistory", "type" to "0", "page" to "0", "limit" to "10")

    @Test
    fun memberPaysCashAndSeesTheOrder() {
        val activity = signedIn()
        addFromProductDetail(activity, "102")
        openCart(activity)
        // The product's name, description and price must appear next to each other, in that order.
        assertTrue(texts(activity), texts(activity).contains("Diavola|Spicy salami.|1,300 JPY"))
        toConfirm(activity)
        // 1,300 + 10 % tax + 300 delivery to the member's default address
        assertTrue(texts(activity), texts(activity).contains("2-3-4 Jingumae"))
        assertEquals("1,730 JPY", (view(activity, R.id.tv_total_amount) as TextView).text.toString())
        AppHost.click(view(activity, R.id.rb_cash))
        placeOrder(activity)
        reach(activity, R.id.checkOutResultFragmentSuccess, "the success screen")
        assertTrue(texts(activity), texts(activity).contains("Diavola"))
        assertEquals("1,730 JPY", (view(activity, R.id.tv_total_amount) as TextView).text.toString())
        // The server's order history carries the same formatted total the screen shows.
        assertTrue(lastOrder(), lastOrder().contains("\"formatted_total_amount\":\"1,730 JPY\""))
        // A placed cash order leaves the member's cart empty on the server.
        assertTrue(server("api/fooddelivery/Order/GetCart").contains("\"cart\":[]"))
        AppHost.click(view(activity, R.id.btn_order_result_submit))
        reach(activity, R.id.homeFragment, "home")
    }

    @Test
    fun buyingNowOrdersOnlyThatProductAndLeavesTheCartAsItWas() {
        val activity = signedIn()
        // Product 103 goes into the ordinary cart first; later checks expect it to stay there
        // under the name Cola.
        addFromProductDetail(activity, "103")
        activity.mainNavController.navigate(R.id.action_homeFragment_to_productDetailFragment,
            bundleOf("name" to "", "id" to "102", "groupOrderId" to null, "storeId" to "1"))
        productShown(activity)
        // Buy it now opens a cart of this product alone, not the member's cart.
        AppHost.click(view(activity, R.id.lb_buy_it_now))
        reach(activity, R.id.cartDetailFragment, "the buy-now cart")
        AppHost.waitFor("its row") { texts(activity).contains("Torraro Pizza|Diavola") }
        // The product already in the member's cart does not appear in this one.
        assertFalse(texts(activity).contains("Cola"))
        // The quantity changes here only
        AppHost.click((view(activity, R.id.rc_product_cart) as RecyclerView).getChildAt(1).findViewById(R.id.iv_add))
        // Two at 1,300 each gives the 2,600 subtotal.
        AppHost.waitFor("two") { (view(activity, R.id.tv_order_product_cost) as TextView).text.toString() == "2,600 JPY" }
        toConfirm(activity)
        AppHost.click(view(activity, R.id.rb_cash))
        placeOrder(activity)
        reach(activity, R.id.checkOutResultFragmentSuccess, "the success screen")
        // The order holds two items, the buy-now quantity, and nothing from the ordinary cart.
        assertTrue(lastOrder(), lastOrder().contains("\"total_product\":2"))
        val cart = server("api/fooddelivery/Order/GetCart")
        // The ordinary cart still holds the earlier product and none of the bought one.
        assertTrue(cart, cart.contains("Cola") && !cart.contains("Diavola"))
    }

    @Test
    fun quantitiesAndRemovalGoToTheServerAndLeaveTheCartWhenEmpty() {
        val activity = signedIn()
        addFromProductDetail(activity, "102")
        openCart(activity)
        // Kept as the cart fragment so its dialogs can still be found on it later.
        val cart = screen(activity)
        // Plus on the first row; settle then lets the delayed send reach the server before it is
        // polled.
        tapFirstRow(activity, R.id.iv_add)
        settle()
        // Each change is sent as the row's new quantity: the next tap comes once this one is in.
        AppHost.waitFor("quantity 2 on the server") { server("api/fooddelivery/Order/GetCart").contains("\"quantity\":2.0") }
        // Two at 1,300 is 2,600.
        AppHost.waitFor("the app's reply") { shown(activity, R.id.tv_order_product_cost) == "2,600 JPY" }
        tapFirstRow(activity, R.id.iv_add)
        settle()
        AppHost.waitFor("quantity 3 on the server") { server("api/fooddelivery/Order/GetCart").contains("\"quantity\":3.0") }
        // Three at 1,300 is 3,900; the 3,600 shown is already net of the discount checked next.
        AppHost.waitFor("the subtotal") { (view(activity, R.id.tv_order_product_cost) as TextView).text.toString() == "3,600 JPY" }
        // 3,900 passes the store's 3,000 condition: 300 off, shown in the discount row
        assertEquals("300 JPY", (view(activity, R.id.tv_discount) as TextView).text.toString())
        // The discount row must be visible as well as filled.
        assertTrue(view(activity, R.id.ll_cart_discount_row).isShown)
        // The server refuses 1000: the row keeps 3 and the reason is shown
        typeQuantity(activity, "1000")
        // The refusal arrives with the server's reply, so the dialog is waited for instead of
        // checked at once.
        AppHost.waitFor("the refusal") { dialogText(cart) != null }
        assertEquals("Please enter a quantity from 1 to 999.", dialogText(cart))
        closeDialog(cart)
        // Read from the first row as drawn now, not from the field typed into, since a later
        // redraw may have replaced that row.
        assertEquals("3", firstRow(activity).findViewById<EditText>(R.id.product_qty).text.toString())
        // Removing the only product empties the cart, which takes the member home.
        tapFirstRow(activity, R.id.iv_bin)
        reach(activity, R.id.homeFragment, "home once the cart is empty")
        assertTrue(server("api/fooddelivery/Order/GetCart").contains("\"cart\":[]"))
    }

    @Test
    fun theLargestDiscountWhoseConditionIsPassedApplies() {
        val activity = signedIn()
        addFromProductDetail(activity, "102")
        openCart(activity)
        // Six items: 10 % of 7,800 (more than five items) beats 300 off (more than 3,000 JPY)
        typeQuantity(activity, "6")
        AppHost.waitFor("the percent discount") { shown(activity, R.id.tv_discount) == "780 JPY" }
        // 7,800 less 780 leaves 7,020.
        assertEquals("7,020 JPY", shown(activity, R.id.tv_order_product_cost))
        // Five items are not more than five: only the amount condition is passed
        tapFirstRow(activity, R.id.iv_minus)
        settle()
        AppHost.waitFor("the amount discount") { shown(activity, R.id.tv_discount) == "300 JPY" }
        // 6,500 less 300 is 6,200.
        assertEquals("6,200 JPY", shown(activity, R.id.tv_order_product_cost))
        toConfirm(activity)
        // The confirmation's discount row, and the price with 10 % tax on the discounted 6,200
        assertEquals("300 JPY", shown(activity, R.id.tv_discount))
        assertTrue(view(activity, R.id.tv_discount).isShown)
        // 6,200 plus 620 tax is 6,820.
        assertEquals("6,820 JPY", shown(activity, R.id.tv_price_with_tax))
        // Adding the 300 delivery fee gives 7,120.
        assertEquals("7,120 JPY", shown(activity, R.id.tv_total_amount))
    }

    @Test
    fun aScheduledTimeBeforeTheKitchenCanDeliverIsRefused() {
        val activity = signedIn()
        confirmOneDiavola(activity)
        // Kept to show that the refused choice leaves the shown time unchanged.
        val time = shown(activity, R.id.tv_schedule_time)
        AppHost.click(view(activity, R.id.fl_schedule_date))
        val today = LocalDate.now()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months count from zero, so one is taken from monthValue.
            updateDate(today.year, today.monthValue - 1, today.dayOfMonth)
            // Pressing the positive button confirms the date; the time picker is then looked up as
            // a child fragment of the screen.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Lets the time picker fragment attach before it is looked up by its tag.
        AppHost.idle()
        // Today's deliveries start once the order can be prepared: midnight has passed
        (screen(activity).childFragmentManager.findFragmentByTag("TimePickerDialog") as TimePickerDialog)
            .onTimeSetListener.onTimeSet(null, 0, 0, 0)
        // The listener was called with hour 0, minute 0 and no view, as choosing midnight would;
        // idle lets the screen check that time.
        AppHost.idle()
        // Only the message's start is fixed; the store's hours follow it.
        assertTrue(dialogText(screen(activity)), dialogText(screen(activity))!!.startsWith("The store is open from "))
        assertEquals(time, shown(activity, R.id.tv_schedule_time))
    }

    @Test
    fun aGuestSignsInFromTheCartAndOpensItsProducts() {
        // No sign-in, so the cart belongs to a guest.
        val activity = AppHost.launch().get()
        addFromProductDetail(activity, "102")
        openCart(activity)
        // A guest sees no submit button, only the guest panel with its sign-in button.
        assertFalse(view(activity, R.id.btn_cart_submit).isShown)
        assertTrue(view(activity, R.id.ll_guest).isShown)
        // Tapping the title opens the product from the cart, a different detail destination from
        // the one reached from home.
        AppHost.click(view(activity, R.id.product_title))
        reach(activity, R.id.productDetailFragment2, "the product")
        activity.onBackPressedDispatcher.onBackPressed()
        reach(activity, R.id.cartDetailFragment, "back to the cart")
        // The guest panel's login button opens sign-in.
        AppHost.click(view(activity, R.id.btn_login))
        reach(activity, R.id.loginFragment, "sign-in")
        (view(activity, R.id.edit_user_name) as EditText).setText("demo@example.com")
        (view(activity, R.id.edit_password) as EditText).setText("demo1234")
        AppHost.click(view(activity, R.id.btn_login))
        // Home takes the guest's products on to the member's cart
        reach(activity, R.id.cartDetailFragment, "the member's cart")
        AppHost.waitFor("the guest's product") { texts(activity).contains("Diavola") }
        // The guest's product is now in the member's cart on the server too.
        assertTrue(server("api/fooddelivery/Order/GetCart").contains("Diavola"))
    }

    @Test
    fun pickUpAtAScheduledTime() {
        val activity = signedIn()
        confirmOneDiavola(activity)
        AppHost.click(view(activity, R.id.rd_self_pickup))
        // Pick-up: no delivery fee, 8 % tax
        assertFalse(view(activity, R.id.ll_confirm_delivery_fee_row).isShown)
        // 1,300 with 8 % tax is 1,404.
        assertEquals("1,404 JPY", (view(activity, R.id.tv_total_amount) as TextView).text.toString())
        AppHost.click(view(activity, R.id.fl_schedule_date))
        // Tomorrow's date is reused below to check both the screen and the stored order.
        val day = LocalDate.now().plusDays(1)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHost.idle()
        val picker = screen(activity).childFragmentManager.findFragmentByTag("TimePickerDialog") as TimePickerDialog
        picker.onTimeSetListener.onTimeSet(null, 12, 30, 0)
        AppHost.idle()
        assertEquals("12:30", (view(activity, R.id.tv_schedule_time) as TextView).text.toString())
        // The date label shows the month and day with the 月 and 日 markers and a trailing space.
        assertEquals("${day.monthValue}月${day.dayOfMonth}日 ", (view(activity, R.id.tv_schedule_date) as TextView).text.toString())
        AppHost.click(view(activity, R.id.rb_cash))
        placeOrder(activity)
        reach(activity, R.id.checkOutResultFragmentSuccess, "the success screen")
        val order = lastOrder()
        // The order stores the chosen day at 12:30:00, and this pick-up order carries the
        // deliver_pickup value -1.
        assertTrue(order, order.contains("\"delivery_date\":\"$day 12:30:00\"") && order.contains("\"deliver_pickup\":\"-1\""))
        assertTrue(order, order.contains("\"formatted_total_amount\":\"1,404 JPY\""))
    }

    @Test
    fun aCardPaymentIsConfirmedWithTheCodeSentToThePhone() {
        val activity = signedIn()
        // The card must be saved on the server before the confirmation, so the card list has it.
        savedCard()
        confirmOneDiavola(activity)
        payByCard(activity)
        // Kept so the wrong-code dialog is read on this screen.
        val otp = screen(activity)
        assertEquals("Enter the 6-digit code sent to your phone", (view(activity, R.id.tv_title) as TextView).text.toString())
        // Before the code the order is already on the server with payment status 2; after the
        // right code the status becomes 1.
        assertTrue(lastOrder().contains("\"payment_status\":\"2\""))
        (view(activity, R.id.edit_otp) as EditText).setText("000000".takeIf { it != AppHost.lastCode("09012345678") } ?: "111111")
        // The code typed above is 000000 unless that is the code sent, in which case it is 111111,
        // so it never matches.
        AppHost.click(view(activity, R.id.btn_submit))
        AppHost.waitFor("the wrong code") { dialogText(otp) != null }
        assertEquals("The code is not correct.", dialogText(otp))
        closeDialog(otp)
        // A wrong code leaves the member on the code screen.
        assertEquals(R.id.OTPConfirmFragment, at(activity))
        (view(activity, R.id.edit_otp) as EditText).setText(AppHost.lastCode("09012345678"))
        AppHost.click(view(activity, R.id.btn_submit))
        // The code AppHost last holds for the member's phone number is accepted.
        reach(activity, R.id.checkOutResultFragmentSuccess, "the success screen")
        assertTrue(lastOrder(), lastOrder().contains("\"payment_status\":\"1\""))
        assertTrue(server("api/fooddelivery/Order/GetCart").contains("\"cart\":[]"))
    }

    @Test
    fun cancellingTheCodeCancelsTheOrderAndShowsTheFailure() {
        val activity = signedIn()
        savedCard()
        confirmOneDiavola(activity)
        payByCard(activity)
        AppHost.click(view(activity, R.id.btn_submit))
        // Submitting an empty code shows the not-empty prompt.
        assertEquals(activity.getString(R.string.string_otp_not_empty), dialogText(screen(activity)))
        closeDialog(screen(activity))
        // Cancel raises a notice that must be closed before the failure screen shows.
        AppHost.click(view(activity, R.id.btn_cancel))
        val otp = screen(activity)
        AppHost.waitFor("the cancel notice") { dialogText(otp) != null }
        closeDialog(otp)
        reach(activity, R.id.checkOutResultFragment, "the failure screen")
        assertEquals(activity.getString(R.string.string_checkout_result_title_failure), (view(activity, R.id.tv_order_result_title) as TextView).text.toString())
        // The cancelled order appears in the type 1 history with order_status 11.
        AppHost.waitFor("the cancelled order") { server("api/fooddelivery/OrderUser/OrderHistory", "type" to "1", "page" to "0", "limit" to "10").contains("\"order_status\":11") }
        // The cart stays for another try
        assertTrue(server("api/fooddelivery/Order/GetCart").contains("Diavola"))
        AppHost.click(view(activity, R.id.btn_order_result_submit))
        reach(activity, R.id.homeFragment, "home")
    }

    @Test
    fun theDeliveryAddressIsChangedFromTheConfirmation() {
        // Launched without signing in, because the extra addresses are added through another
        // session first.
        val activity = AppHost.launch().get()
        // Two more addresses the member saved on another device
        val key = elsewhere()
        // Area, district and ward ids go with each address; the second address, the office, is one
        // the store delivers to.
        AppHost.post("api/fooddelivery/Member/UpdateAddress", "accessKey" to key, "areaid" to "27", "district_id" to "2701",
            "ward_id" to "270101", "address" to "1-1 Umeda", "name" to "Osaka")
        AppHost.post("api/fooddelivery/Member/UpdateAddress", "accessKey" to key, "areaid" to "13", "district_id" to "1302",
            "ward_id" to "130201", "address" to "9-9 Nishishinjuku", "name" to "Office")
        // Signs in only after the addresses exist, so the app reads all three.
        AppHost.signIn(activity)
        confirmOneDiavola(activity)
        // The store address label's parent opens the address list.
        AppHost.click(view(activity, R.id.tv_store_address).parent as View)
        reach(activity, R.id.addressFragment, "the addresses")
        val list = view(activity, R.id.rc_location) as RecyclerView
        // The member's default address and the two added make three rows.
        AppHost.waitFor("three addresses") { list.childCount == 3 }
        // Finds the laid-out row whose joined visible texts contain the given text, so part of an
        // address is enough.
        fun rowOf(text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppHost.visibleTexts(it).joinToString() }
        // The store does not deliver to Osaka: the reason is shown and the screen stays
        AppHost.click(rowOf("Umeda"))
        AppHost.waitFor("the refusal") { dialogText(screen(activity)) != null }
        assertEquals("Torraro Pizza does not deliver to this address.", dialogText(screen(activity)))
        closeDialog(screen(activity))
        // Choosing a deliverable address goes straight back to the confirmation.
        AppHost.click(rowOf("Nishishinjuku"))
        reach(activity, R.id.cartConfirmFragment, "the confirmation again")
        AppHost.waitFor("the new address") { texts(activity).contains("9-9 Nishishinjuku") }
        AppHost.click(view(activity, R.id.rb_cash))
        placeOrder(activity)
        reach(activity, R.id.checkOutResultFragmentSuccess, "the success screen")
        // Delivered to the office, farther from the store than home: more than the 300 JPY base fee
        assertFalse(lastOrder(), lastOrder().contains("\"formatted_delivery_fee\":\"300 JPY\""))
    }

    @Test
    fun aGroupOrderUpdateSendsTheConfirmationBackToTheCart() {
        val activity = signedIn()
        confirmOneDiavola(activity)
        // Kept to show that a new confirmation fragment replaces it.
        val confirm = screen(activity)
        // Back to the cart, which estimates again and returns to a new confirmation on its own
        push("type" to "6")
        // Same destination id, but a different fragment instance with a view: the route went
        // through the cart and back.
        AppHost.waitFor("the confirmation again") { at(activity) == R.id.cartConfirmFragment && screen(activity) !== confirm && screen(activity).view != null }
        // The old confirmation is no longer attached.
        assertFalse(confirm.isAdded)
    }

    @Test
    fun theStarterPaysForTheGroupOrderWhenAnInviteeAddsWhileTheAddressesAreOpen() {
        // Not signed in here; starterCart signs in the group's starter.
        val activity = AppHost.launch().get()
        // The invitee's key comes from the demo member signing in on another device.
        val invitee = elsewhere()
        // The starter gets the office address, one the store delivers to, from its own other
        // session.
        AppHost.post("api/fooddelivery/Member/UpdateAddress", "accessKey" to elsewhere("support@example.com", "support1234"),
            "areaid" to "13", "district_id" to "1302", "ward_id" to "130201", "address" to "9-9 Nishishinjuku", "name" to "Office")
        starterCart(activity, invitee)
        toConfirm(activity)
        val confirm = screen(activity)
        // Leaves the confirmation for the address list, so the update arrives while that list is
        // in front.
        AppHost.click(view(activity, R.id.tv_store_address).parent as View)
        reach(activity, R.id.addressFragment, "the addresses")
        // The invitee adds two of product 103 while the list is open.
        inviteeAdds(invitee, 103)
        push("type" to "6")
        // Back to the cart, which estimates again: a new confirmation with its payment row
        AppHost.waitFor("the confirmation again") { at(activity) == R.id.cartConfirmFragment && screen(activity) !== confirm && screen(activity).view != null }
        // The new confirmation must be scrolled to its payment row before cash is tapped.
        paymentRow(activity)
        AppHost.click(view(activity, R.id.rb_cash))
        placeOrder(activity)
        reach(activity, R.id.checkOutResultFragmentSuccess, "the success screen")
        // Two Diavola and two Cola
        assertTrue(lastOrder(), lastOrder().contains("\"total_product\":4"))
    }

    @Test
    fun theStarterSeesTheGroupOrderRefreshedAndEndsItWithItsLastProduct() {
        val activity = AppHost.launch().get()
        val invitee = elsewhere()
        starterCart(activity, invitee)
        // The invitee adds two of product 103 after the starter's cart has opened.
        inviteeAdds(invitee, 103)
        push("type" to "6")
        AppHost.waitFor("the invitee's new line") { texts(activity).contains("Cola") }
        val rows = view(activity, R.id.rc_product_cart) as RecyclerView
        // Matches a whole visible string, unlike rowOf in the address test, which searches the
        // joined text; then taps that row's bin.
        fun bin(name: String) = AppHost.click((0 until rows.childCount).map { rows.getChildAt(it) }
            .first { name in AppHost.visibleTexts(it) }.findViewById(R.id.iv_bin))
        bin("Cola")
        AppHost.waitFor("one product left") { !texts(activity).contains("Cola") }
        // Removing the last product empties the group cart, which takes the starter home.
        bin("Diavola")
        reach(activity, R.id.homeFragment, "home once the group order ended")
        // The store detail for the group id now reports that the group order has ended.
        assertTrue(AppHost.post("api/fooddelivery/App/GetStoreDetail", "group_id" to "GRP7K2Q").contains("The group order has ended."))
    }

    @Test
    fun anInviteeAddsProductsToTheGroupOrder() {
        // The invitation link opens the app, which asks the member to sign in first
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/group?code=GRP7K2Q"))).get()
        reach(activity, R.id.loginFragment, "the login")
        view(activity, R.id.edit_user_name).let { it as EditText }.setText("demo@example.com")
        view(activity, R.id.edit_password).let { it as EditText }.setText("demo1234")
        AppHost.click(view(activity, R.id.btn_login))
        // After sign-in the member reaches the group's store, not home.
        reach(activity, R.id.restaurantFragment2, "the group's store")
        val products = view(activity, R.id.rc_restaurant) as RecyclerView
        AppHost.waitFor("its products") { products.childCount > 0 }
        // Taps the store row whose visible texts include Margherita.
        AppHost.click((0 until products.childCount).map { products.getChildAt(it) }.first { "Margherita" in AppHost.visibleTexts(it) })
        productShown(activity)
        // Two of the large size
        AppHost.click(Browse.row(view(activity, R.id.rc_product_size), "L").findViewById(R.id.rb_selection))
        // Raises the quantity to two once size L is picked.
        AppHost.click(view(activity, R.id.iv_add))
        AppHost.click(view(activity, R.id.lb_add_card))
        reach(activity, R.id.restaurantFragment2, "back at the store")
        // The store's cart control opens the group cart.
        AppHost.click(view(activity, R.id.fl_cart_local))
        reach(activity, R.id.cartDetailFragment, "the group cart")
        // In a group cart the submit button adds items to the group order instead of ordering.
        assertEquals(activity.getString(R.string.add_items_to_group_order), (view(activity, R.id.btn_cart_submit) as LoadingButton).text)
        AppHost.click(view(activity, R.id.btn_cart_submit))
        reach(activity, R.id.checkOutResultFragmentSuccess, "the success screen")
        // The success screen reports the items as added to the group order.
        assertEquals(activity.getString(R.string.your_order_has_been_added), (view(activity, R.id.tv_order_status) as TextView).text.toString())
        // Sending the items clears the app's pending group invitation.
        assertTrue(AppSingleton.cartOrderInvitation.isEmpty())
        val starters = AppHost.post("api/fooddelivery/Order/GetCart", "accessKey" to elsewhere("support@example.com", "support1234"))
        // The starter's cart on the server holds quantity 2 of size L.
        assertTrue(starters, starters.contains("\"quantity\":2.0") && starters.contains("\"name\":\"L\""))
    }

    @Test
    fun aPaymentPushShowsTheSuccessDialog() {
        val activity = signedIn()
        // Type 3 with a result payload; only the appearance and closing of the success dialog are
        // checked.
        push("type" to "3", "title" to "Payment received", "data" to """{"result":1,"order_id":"OD1","payment_status":1}""")
        // The dialog is added to the activity's own fragment manager, not to a screen's children.
        AppHost.waitFor("the dialog") { activity.supportFragmentManager.fragments.any { it is CheckOutResultSuccessDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is CheckOutResultSuccessDialog } as DialogFragment
        AppHost.click(dialog.requireView().findViewById(R.id.btn_order_result_submit))
        // Pressing its button removes the dialog.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is CheckOutResultSuccessDialog })
    }

    @Test
    fun refusalsKeepTheMemberWhereTheyAre() {
        val activity = signedIn()
        confirmOneDiavola(activity)
        val confirm = screen(activity)
        // The store takes cards and the member has none: card payment needs one first
        placeOrder(activity)
        // With no saved card, placing the order only shows the add-card prompt.
        assertEquals(activity.getString(R.string.please_add_your_card), dialogText(screen(activity)))
        closeDialog(screen(activity))
        // The draft was replaced meanwhile (another device estimated): the server's reason, progress gone
        AppHost.click(view(activity, R.id.rb_cash))
        // The estimate is posted with the member's key for one product 103, not the Diavola on
        // screen.
        server("api/fooddelivery/OrderUser/EstimatedList", "items" to """[{"productid":103,"quantity":1}]""")
        placeOrder(activity)
        AppHost.waitFor("the refusal") { dialogText(screen(activity)) != null }
        assertEquals("This order has expired. Please check your cart again.", dialogText(screen(activity)))
        // A progress dialog tagged PROGRESS_DIALOG must be gone, or no longer added, after the
        // refusal.
        assertNull(screen(activity).childFragmentManager.findFragmentByTag("PROGRESS_DIALOG")?.takeIf { it.isAdded })
        assertEquals(R.id.cartConfirmFragment, at(activity))
        // The same confirmation fragment is still attached, so the refusal did not navigate.
        assertTrue(confirm.isAdded)
    }
}
