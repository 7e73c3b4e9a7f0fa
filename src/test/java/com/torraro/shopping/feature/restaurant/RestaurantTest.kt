/*
 * Robolectric tests drive a store's screen: its products and their detail, related stores, the
 * location screen, and group orders reached through an invitation link. Navigation, row taps and
 * dialog reads come from Browse. openStore launches the app and opens a store from the store tab's
 * rc_best_sell list. invitation launches with a VIEW intent carrying a group code, signs in on the
 * login screen it reaches and lands on the group's store. It keeps the ActivityController in
 * controller, so a test can later drive the lifecycle and hand the activity a new intent.
 */
package com.torraro.shopping.feature.restaurant

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.store.Browse
import com.torraro.shopping.feature.store.Browse.reach
import com.torraro.shopping.feature.store.Browse.screen
import com.torraro.shopping.feature.store.Browse.storeTab
import com.torraro.shopping.feature.store.Browse.tapRow
import com.torraro.shopping.feature.store.Browse.textsOf
import com.torraro.shopping.feature.store.model.StoreModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RestaurantTest {
    @get:Rule
    val app = AppRule()

    /**
     * The cast throws when the current screen is not a RestaurantFragment.
     */
    private fun restaurant(activity: MainActivity) = screen(activity) as RestaurantFragment

    private fun products(activity: MainActivity) = restaurant(activity).requireView().findViewById<RecyclerView>(R.id.rc_restaurant)

    /**
     * Flattens the texts of each laid-out row into one list, in row order.
     */
    private fun shown(list: RecyclerView) = (0 until list.childCount).flatMap { textsOf(list.getChildAt(it)) }

    /** A popular store of the store tab, opened and loaded. */
    private fun openStore(name: String): MainActivity {
        val activity = AppHost.launch().get()
        Browse.waitForTopStores(activity)
        tapRow(storeTab(activity).requireView().findViewById(R.id.rc_best_sell), name)
        reach(activity, R.id.restaurantFragment, "the store")
        // The store screen is reached before its products load, so the test waits for a non-empty
        // adapter.
        AppHost.waitFor("the products") { products(activity).adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * Set only by invitation; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Opens an invitation link as the device hands it to the app, and signs in when asked. */
    private fun invitation(code: String): MainActivity {
        // The code is carried in the link's code query parameter.
        controller = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/group?code=$code")))
        val activity = controller.get()
        reach(activity, R.id.loginFragment, "the login")
        val login = screen(activity).requireView()
        login.findViewById<EditText>(R.id.edit_user_name).setText("demo@example.com")
        login.findViewById<EditText>(R.id.edit_password).setText("demo1234")
        AppHost.click(login.findViewById(R.id.btn_login))
        // After login the app lands on restaurantFragment2, the group store destination, not on
        // restaurantFragment.
        reach(activity, R.id.restaurantFragment2, "the group's store")
        return activity
    }

    @Test
    fun aStoreShowsItsProductsAndAProductOpensItsDetail() {
        val activity = openStore("Torraro Pizza")
        val view = restaurant(activity).requireView()
        assertEquals("Torraro Pizza", view.findViewById<TextView>(R.id.tv_store_name).text.toString())
        assertEquals("1-2-3 Jingumae, Shibuya", view.findViewById<TextView>(R.id.tv_address).text.toString())
        // The shown texts are the failure message, so a failing run lists what the rows held.
        assertTrue(shown(products(activity)).toString(), shown(products(activity)).containsAll(listOf("Margherita", "Diavola", "1,300 JPY")))
        tapRow(products(activity), "Diavola")
        reach(activity, R.id.productDetailFragment, "the product")
        // The product detail receives both ids as strings.
        assertEquals("102", screen(activity).arguments?.getString("id"))
        assertEquals("1", screen(activity).arguments?.getString("storeId"))
    }

    @Test
    fun aRelatedStoreSwitchesTheListWhichLoadsPageByPage() {
        val activity = openStore("Torraro Pizza")
        val related = restaurant(activity).requireView().findViewById<RecyclerView>(R.id.rc_related_store)
        AppHost.waitFor("the related stores") { shown(related).contains("Umeda Cafe") }
        tapRow(related, "Umeda Cafe")
        // Eleven products: a page of ten, then the next page added below it.
        AppHost.waitFor("both pages") { products(activity).adapter!!.itemCount == 11 }
        // The switch shows in three places: the fragment's store, the header, and the one selected
        // related store, where single fails if zero or several are selected.
        assertEquals("Umeda Cafe", restaurant(activity).store?.name)
        assertEquals("Umeda Cafe", restaurant(activity).requireView().findViewById<TextView>(R.id.tv_store_name).text.toString())
        assertEquals("Umeda Cafe", restaurant(activity).releatedStores.single { it.isSelected }.name)
    }

    @Test
    fun theStoresLocationScreenOpensOnTheStoreAndAsksForTheLocation() {
        val activity = openStore("Sushi Kaede")
        AppHost.click(restaurant(activity).requireView().findViewById(R.id.ll_address))
        reach(activity, R.id.restaurantLocationFragment, "the location screen")
        val location = screen(activity) as RestaurantLocationFragment
        assertEquals("Sushi Kaede", location.requireArguments().getParcelable<StoreModel>("storeModel")?.name)
        // The map and the fused location provider can't run here; the screen asks for the permission first.
        val asked = shadowOf(activity).lastRequestedPermission
        // The request uses code 1 and asks for fine location alone.
        assertEquals(1, asked.requestCode)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
    }

    @Test
    fun anInvitationLinkAsksAGuestToLogInThenOpensTheGroupsStore() {
        val activity = invitation("GRP7K2Q")
        AppHost.waitFor("the group's products") { products(activity).adapter!!.itemCount > 0 }
        assertEquals("Torraro Pizza", restaurant(activity).store?.name)
        // The inviter's name and the invitation's time are stored in AppSingleton once the group
        // loads.
        assertEquals("Torraro Support", AppSingleton.invitationName)
        assertEquals("2030-01-15 12:30:00", AppSingleton.invitationTime)
    }

    @Test
    fun anInviteeFillsTheLocalCartThenLeavesTheGroup() {
        val activity = invitation("GRP7K2Q")
        AppHost.waitFor("the group's products") { products(activity).adapter!!.itemCount > 0 }
        // Opening the empty group cart shows a notice first, which is confirmed before ordering.
        AppHost.click(restaurant(activity).requireView().findViewById(R.id.fl_cart_local))
        AppHost.waitFor("the empty cart notice") { Browse.dialogText(restaurant(activity)) != null }
        AppHost.click(Browse.dialog(restaurant(activity))!!.findViewById(R.id.btn_confirm))
        tapRow(products(activity), "Diavola")
        reach(activity, R.id.productDetailFragment3, "the product")
        val detail = screen(activity)
        AppHost.waitFor("the product") { detail.requireView().findViewById<View>(R.id.lb_add_card).isShown }
        // One tap on iv_add before adding gives the quantity of 2.0 asserted below; qty is a
        // Double.
        AppHost.click(detail.requireView().findViewById(R.id.iv_add))
        AppHost.click(detail.requireView().findViewById(R.id.lb_add_card))
        reach(activity, R.id.restaurantFragment2, "the group's store again")
        assertEquals(listOf("Diavola" to 2.0), AppSingleton.cartOrderInvitation.map { it.name to it.qty })
        val badge = restaurant(activity).requireView().findViewById<TextView>(R.id.cartBadge)
        AppHost.waitFor("the badge") { badge.isShown }
        // The badge shows the group cart's quantity.
        assertEquals("2", badge.text.toString())
        AppHost.click(restaurant(activity).requireView().findViewById(R.id.fl_cart_local))
        reach(activity, R.id.cartDetailFragment, "the group's cart")
        // The group cart opens with the invitation code as groupOrderId.
        assertEquals("GRP7K2Q", screen(activity).arguments?.getString("groupOrderId"))
        Browse.back(activity)
        reach(activity, R.id.restaurantFragment2, "the group's store again")
        // Leaving the group asks for confirmation, then returns home and clears the invitation
        // fields in AppSingleton.
        AppHost.click(restaurant(activity).requireView().findViewById(R.id.fl_exit_group_order))
        AppHost.click(Browse.dialog(restaurant(activity))!!.findViewById(R.id.btn_confirm))
        reach(activity, R.id.homeFragment, "home")
        assertNull(AppSingleton.groupOrderIdInvitation)
        assertNull(AppSingleton.invitationName)
    }

    @Test
    fun anEndedGroupOrderIsToldAndLeft() {
        val activity = invitation("NOSUCH1")
        val store = restaurant(activity)
        AppHost.waitFor("the notice") { Browse.dialogText(store) != null }
        // The server's text for the code is shown as is.
        assertEquals("The group order has ended.", Browse.dialogText(store))
        AppHost.click(Browse.dialog(store)!!.findViewById(R.id.btn_confirm))
        reach(activity, R.id.homeFragment, "home")
        assertNull(AppSingleton.groupOrderIdInvitation)
        // Back from another app: the link is not read again. A new link that reaches the app now is.
        controller.pause().stop().restart().resume()
        assertNull(AppSingleton.groupOrderIdInvitation)
        // The new intent is delivered while stopped, then restart and resume bring the activity
        // back, and the new code is read and leads to the group's store.
        controller.pause().stop().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/group?code=GRP7K2Q")))
        controller.restart().resume()
        reach(activity, R.id.restaurantFragment2, "the new group's store")
        assertEquals("GRP7K2Q", AppSingleton.groupOrderIdInvitation)
    }
}
