/*
 * Checks the product screen: how its total follows the size, the options and the quantity, and
 * where an added product ends up for a guest, for a member and for buy-it-now. open gets to a
 * product the way a person would, from the store tab's popular stores through the store's product
 * list, and waits at each screen for its data. choose works the option sheets, and serverCart asks
 * the server for the signed-in member's cart so that additions can be checked there. The
 * assertions compare the exact texts and yen totals the screen shows.
 */
package com.torraro.shopping.feature.store

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.store.Browse.dialog
import com.torraro.shopping.feature.store.Browse.dialogText
import com.torraro.shopping.feature.store.Browse.reach
import com.torraro.shopping.feature.store.Browse.screen
import com.torraro.shopping.feature.store.Browse.storeTab
import com.torraro.shopping.feature.store.Browse.tapRow
import com.torraro.shopping.feature.store.productDetail.ProductDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    @get:Rule
    val app = AppRule()

    /**
     * Valid only while the product screen is on top; on any other screen the cast throws.
     */
    private fun detail(activity: MainActivity) = screen(activity) as ProductDetailFragment

    /**
     * The whole label text, its "Total: " prefix included.
     */
    private fun total(activity: MainActivity) = detail(activity).requireView().findViewById<TextView>(R.id.tv_total).text.toString()

    private fun tap(activity: MainActivity, id: Int) = AppHost.click(detail(activity).requireView().findViewById(id))

    /** The product [name] of store [store], as a person opens it from the store tab. */
    private fun open(activity: MainActivity, store: String, name: String) {
        // The popular stores fill in after their section appears, so the row is searched only
        // after they arrive.
        Browse.waitForTopStores(activity)
        tapRow(storeTab(activity).requireView().findViewById(R.id.rc_best_sell), store)
        reach(activity, R.id.restaurantFragment, "the store")
        val products = screen(activity).requireView().findViewById<RecyclerView>(R.id.rc_restaurant)
        // The product list counts as loaded once any row is laid out.
        AppHost.waitFor("the products") { products.childCount > 0 }
        tapRow(products, name)
        reach(activity, R.id.productDetailFragment, "the product")
        // The screen shows before its product is set, so prices are read only after the product
        // arrives.
        AppHost.waitFor("the detail") { detail(activity).product != null }
    }

    /** Opens the options sheet of [group], taps [items] in it and closes it. */
    private fun choose(activity: MainActivity, group: String, vararg items: String) {
        tapRow(detail(activity).requireView().findViewById(R.id.rc_product_topping), group)
        // Tapping a group row opens its own bottom sheet, which ShadowDialog reports as the dialog
        // shown last.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val options = sheet.findViewById<RecyclerView>(R.id.rc_topping_option)!!
        for (item in items) {
            val row = Browse.row(options, item)
            // A group shows either checkboxes or radio buttons, so the control shown on the row is
            // clicked; a row showing neither makes first throw.
            AppHost.click(listOf(R.id.checkbox, R.id.radio).map { row.findViewById<CompoundButton>(it) }.first { it.isShown })
        }
        // Each group has its own sheet, so this one is closed before the next choose call.
        AppHost.click(sheet.findViewById(R.id.lb_close)!!)
    }

    /**
     * Needs a signed-in member, since the access key must be set; the answer is the raw response
     * text and is checked by substring.
     */
    private fun serverCart(): String = AppHost.post("api/fooddelivery/Order/GetCart", "accessKey" to AppSingleton.accessKey!!)

    @Test
    fun thePriceFollowsTheSizeTheToppingsAndTheQuantity() {
        val activity = AppHost.launch().get()
        open(activity, "Torraro Pizza", "Margherita")
        // Without a discount, the product and its size show their price.
        assertEquals("1,200 JPY", detail(activity).requireView().findViewById<TextView>(R.id.tv_price_discount).text.toString())
        val sizes = detail(activity).requireView().findViewById<RecyclerView>(R.id.rc_product_size)
        // The size row shows its own price, which for M equals the price above.
        assertTrue(Browse.textsOf(Browse.row(sizes, "M")).contains("1,200 JPY"))
        // The first size stands until another is chosen.
        assertEquals("Total: 1,200 JPY", total(activity))
        // Choosing L raises the total from 1,200 to 1,500 JPY.
        AppHost.click(Browse.row(sizes, "L").findViewById(R.id.rb_selection))
        assertEquals("Total: 1,500 JPY", total(activity))
        choose(activity, "Toppings", "Extra cheese")
        // Extra cheese adds 200 JPY: 1,500 + 200 = 1,700.
        assertEquals("Total: 1,700 JPY", total(activity))
        tap(activity, R.id.iv_add)
        assertEquals("2", detail(activity).requireView().findViewById<EditText>(R.id.et_quantity).text.toString())
        // The quantity multiplies the whole total, options included: 2 × 1,700 = 3,400 JPY.
        assertEquals("Total: 3,400 JPY", total(activity))
        // Minus stops at one.
        tap(activity, R.id.iv_minus)
        tap(activity, R.id.iv_minus)
        // Two taps from 2 leave 1, not 0, and the total goes back to 1,700 JPY.
        assertEquals("1", detail(activity).requireView().findViewById<EditText>(R.id.et_quantity).text.toString())
        assertEquals("Total: 1,700 JPY", total(activity))
    }

    @Test
    fun aComboTakesOneChoiceOfEachGroup() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        open(activity, "Torraro Pizza", "Pizza set")
        tap(activity, R.id.lb_add_card)
        // Adding before a pizza is chosen shows a dialog naming the missing group; confirming only
        // closes it.
        assertEquals("Please choose your Pizza", dialogText(detail(activity)))
        AppHost.click(dialog(detail(activity))!!.findViewById(R.id.btn_confirm))
        // One choice a group: the second pick replaces the first.
        choose(activity, "Pizza", "Margherita", "Diavola")
        // The first option group holds the pizza choices, and after two picks only the second is
        // checked.
        assertEquals(listOf("Diavola"), detail(activity).product!!.optionList!![0].listOptionDetail.filter { it.isChecked }.map { it.name })
        assertEquals("Total: 1,800 JPY", total(activity))
        choose(activity, "Drink", "Cola")
        tap(activity, R.id.lb_add_card)
        reach(activity, R.id.restaurantFragment, "the store again")
        // Once every group has a choice the add goes through, the app returns to the store, and
        // the server cart holds the set under its quoted name.
        assertTrue(serverCart(), serverCart().contains("\"Pizza set\""))
    }

    @Test
    fun aGuestsProductGoesToTheDevicesCart() {
        val activity = AppHost.launch().get()
        open(activity, "Torraro Pizza", "Diavola")
        tap(activity, R.id.lb_add_card)
        reach(activity, R.id.restaurantFragment, "the store again")
        // The badge lives in the activity, not in the product screen, and counts one item after
        // the guest's add.
        val badge = activity.findViewById<TextView>(R.id.tv_cart_badge)
        AppHost.waitFor("the cart badge") { badge.isShown }
        assertEquals("1", badge.text.toString())
        // The add worked with no one signed in, so the count comes without a member's server cart.
        assertFalse(AppSingleton.isLogged())
    }

    @Test
    fun aMembersProductGoesToTheirCartAndAnotherStoresAsksFirst() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        open(activity, "Torraro Pizza", "Diavola")
        // setText sets 0, which the plus and minus buttons never reach, and the add is refused
        // with a dialog.
        detail(activity).requireView().findViewById<EditText>(R.id.et_quantity).setText("0")
        tap(activity, R.id.lb_add_card)
        assertEquals("Please enter a quantity.", dialogText(detail(activity)))
        AppHost.click(dialog(detail(activity))!!.findViewById(R.id.btn_confirm))
        detail(activity).requireView().findViewById<EditText>(R.id.et_quantity).setText("3")
        tap(activity, R.id.lb_add_card)
        reach(activity, R.id.restaurantFragment, "the store again")
        // With 3 the server cart holds the product with quantity 3; the JSON is matched as plain
        // text.
        assertTrue(serverCart(), serverCart().contains("\"Diavola\"") && serverCart().contains("\"quantity\":3"))
        Browse.back(activity)
        // One back from the store lands on home, where the next product is opened from the store
        // tab again.
        reach(activity, R.id.homeFragment, "home")
        open(activity, "Sushi Kaede", "Salmon nigiri")
        tap(activity, R.id.lb_add_card)
        // A product from a different store brings up a question before anything is added.
        AppHost.waitFor("the question") { dialogText(detail(activity)) != null }
        AppHost.click(dialog(detail(activity))!!.findViewById(R.id.btn_confirm))
        reach(activity, R.id.restaurantFragment, "the store again")
        // After confirming, the cart holds only the new store's product, and the earlier store's
        // item is gone.
        assertTrue(serverCart(), serverCart().contains("\"Salmon nigiri\"") && !serverCart().contains("\"Diavola\""))
    }

    @Test
    fun buyItNowChecksOutThisProductAlone() {
        val activity = AppHost.launch().get()
        open(activity, "Torraro Pizza", "Diavola")
        tap(activity, R.id.iv_add)
        tap(activity, R.id.lb_buy_it_now)
        reach(activity, R.id.cartDetailFragment, "the checkout")
        val args = screen(activity).requireArguments()
        assertTrue(args.getBoolean("buyItNow"))
        // Buy it now skips the cart: the checkout gets a buyItNow flag and an array with only this
        // product, whose quantity one tap on plus raised to 2.
        assertEquals(listOf("Diavola" to 2.0), args.getParcelableArray("cartListData")!!.map { (it as Product).name to it.qty })
    }
}
