/*
 * Drives the app under Robolectric to check how a place is chosen and what the categories screen
 * then lists. Each test launches the activity and reaches the zip code search or the address sheet
 * from the store tab. It picks a place, waits for the category rows in their exact order, and then
 * taps on into a store list, a store, a link or a dialog. Every screen fills in after its tap, so
 * each step polls with AppHost.waitFor instead of reading the view at once. Views are always
 * looked up through the screen shown at that moment, since each navigation replaces it.
 */
package com.torraro.shopping.feature.store

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Location
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.restaurant.RestaurantFragment
import com.torraro.shopping.feature.store.Browse.at
import com.torraro.shopping.feature.store.Browse.back
import com.torraro.shopping.feature.store.Browse.dialogText
import com.torraro.shopping.feature.store.Browse.reach
import com.torraro.shopping.feature.store.Browse.screen
import com.torraro.shopping.feature.store.Browse.storeTab
import com.torraro.shopping.feature.store.Browse.tapRow
import com.torraro.shopping.feature.store.Browse.textsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @get:Rule
    val app = AppRule()

    /**
     * Looks the list up in whatever screen is on top at the time of the call, so after a
     * navigation the new screen's list is found instead of the previous one's.
     */
    private fun list(activity: MainActivity, id: Int) = screen(activity).requireView().findViewById<RecyclerView>(id)

    /**
     * Reads only the rows laid out as children right now, without scrolling, unlike Browse.rows; a
     * store below the visible rows would not be in the result.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).flatMap { textsOf(list.getChildAt(it)) }

    /** The zip code search as the store tab opens it when no location is known. */
    private fun zipSearch(activity: MainActivity) {
        // Waits until the delivery button is on screen before clicking it; with no known location
        // that click leads to the zip code search, which reach then waits for.
        AppHost.waitFor("the top page") { storeTab(activity).view?.findViewById<View>(R.id.ll_delivery)?.isShown == true }
        AppHost.click(storeTab(activity).requireView().findViewById(R.id.ll_delivery))
        reach(activity, R.id.searchByZipCodeFragment, "the zip code search")
    }

    private fun searchZip(activity: MainActivity, zip: String) {
        // Typing alone does not search here: the search button is tapped after the text is set.
        Browse.type(screen(activity).requireView().findViewById(R.id.et_search), zip)
        AppHost.click(screen(activity).requireView().findViewById(R.id.fl_search))
    }

    private fun categories(activity: MainActivity, vararg expected: String): List<String> {
        // Passes only once the categories screen is on top and its rows, read by scrolling through
        // every item, equal [expected] in the same order; an extra row or a different order keeps
        // it waiting until AppHost.waitFor gives up.
        AppHost.waitFor("the categories ${expected.toList()}") {
            // A row not laid out yet (the list just came back) counts as not there yet.
            at(activity) == R.id.categoryFragment && runCatching { Browse.rows(list(activity, R.id.rc_category)) }.getOrNull() == expected.toList()
        }
        // The rows are read again after the wait so the caller gets the list as it stands now.
        return Browse.rows(list(activity, R.id.rc_category))
    }

    /** Picks a zip code's address and lands on the categories of that place. */
    private fun pickZip(activity: MainActivity, zip: String) {
        searchZip(activity, zip)
        // The address list counts as loaded once any row is laid out.
        AppHost.waitFor("the addresses of $zip") { list(activity, R.id.rc_address).childCount > 0 }
        // Always takes the first address the search returns, so each zip code used with this
        // helper must lead to the address that the later assertions name.
        AppHost.click(list(activity, R.id.rc_address).getChildAt(0))
    }

    /** A pull on [layout]: the spinner shows and the layout calls its listener (its drag animation can't run here). */
    private fun pull(layout: SwipeRefreshLayout) {
        // Setting isRefreshing first shows the spinner the way a drag would, so a later wait for
        // it to turn false proves the reload cleared it; the listener is read from the layout's
        // private field and invoked by hand.
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun aZipCodesAddressBecomesTheCategoriesPlace() {
        val activity = AppHost.launch().get()
        zipSearch(activity)
        // Blank input sends nothing (the server would answer that it knows no such zip code).
        searchZip(activity, " ")
        // Twenty rounds of a 25 ms sleep plus idle give the blank search about 500 ms to produce
        // an answer before the test checks that no dialog appeared.
        repeat(20) { Thread.sleep(25); AppHost.idle() }
        assertNull(dialogText(screen(activity)))
        // A cleared search still shows the next search's addresses.
        searchZip(activity, "1600021")
        AppHost.waitFor("the addresses") { list(activity, R.id.rc_address).childCount > 0 }
        AppHost.click(screen(activity).requireView().findViewById(R.id.fl_clear_search_text))
        // The clear button must empty the list before the next search, so the addresses pickZip
        // sees come from that search alone.
        AppHost.waitFor("the cleared list") { list(activity, R.id.rc_address).childCount == 0 }
        // The same code written with a hyphen, so the search must accept both spellings and lead
        // to the same categories.
        pickZip(activity, "160-0021")
        // Shinjuku: the pizza and sushi stores deliver there.
        categories(activity, "Pizza", "Sushi", "Drinks", "Food guide")
        // The place label shows the name of the picked address, not the zip code that was typed.
        assertEquals("Kabukicho", screen(activity).requireView().findViewById<TextView>(R.id.tv_address).text.toString())
        val refresh = screen(activity).requireView().findViewById<SwipeRefreshLayout>(R.id.container)
        pull(refresh)
        // The wait ends only when the reload started by pull has turned the spinner off again.
        AppHost.waitFor("the categories again") { !refresh.isRefreshing }
    }

    @Test
    fun anUnknownZipCodeIsTold() {
        val activity = AppHost.launch().get()
        zipSearch(activity)
        searchZip(activity, "9999999")
        // The error arrives as a dialog message, so the test waits for any dialog first and then
        // checks its exact text.
        AppHost.waitFor("the error") { dialogText(screen(activity)) != null }
        assertEquals("Zip code not found.", dialogText(screen(activity)))
    }

    @Test
    fun aCategoryListsItsStoresWhichTheKeywordNarrows() {
        val activity = AppHost.launch().get()
        zipSearch(activity)
        pickZip(activity, "1600021")
        categories(activity, "Pizza", "Sushi", "Drinks", "Food guide")
        // Tapping a category row opens the store list of that category for the picked place.
        tapRow(list(activity, R.id.rc_category), "Drinks")
        reach(activity, R.id.productsFragment, "the stores")
        val stores = list(activity, R.id.rc_product_search)
        // Checked with names, so both stores must be among the rows laid out without scrolling.
        AppHost.waitFor("the stores") { names(stores).containsAll(listOf("Torraro Pizza", "Sushi Kaede")) }
        // Umeda Cafe sells drinks too, but not to Shinjuku.
        assertTrue(names(stores).toString(), "Umeda Cafe" !in names(stores))
        // A single store found opens at once, and only the first time.
        Browse.type(screen(activity).requireView().findViewById(R.id.et_search), "nigiri")
        // Typing the keyword runs the store search with no button tapped, and a single match
        // navigates straight on to that store.
        reach(activity, R.id.restaurantFragment, "the one store found")
        assertEquals("Sushi Kaede", (screen(activity) as RestaurantFragment).store?.name)
        // A store opened from a category gets a districtId navigation argument, here the value the
        // test expects for this place.
        assertEquals("1302", screen(activity).arguments?.getString("districtId"))
        back(activity)
        reach(activity, R.id.productsFragment, "the stores again")
        Browse.type(screen(activity).requireView().findViewById(R.id.et_search), "nothing like this")
        val none = screen(activity).requireView().findViewById<View>(R.id.tv_no_item)
        // The reference is taken once before polling, so the same no-item view must become shown
        // on this screen.
        AppHost.waitFor("no store") { none.isShown }
        AppHost.click(screen(activity).requireView().findViewById(R.id.fl_clear_search_text))
        AppHost.waitFor("both stores again") { names(list(activity, R.id.rc_product_search)).containsAll(listOf("Torraro Pizza", "Sushi Kaede")) }
        // Clearing shows two stores again and opens neither, so the screen stays on the store
        // list.
        assertEquals(R.id.productsFragment, at(activity))
        tapRow(list(activity, R.id.rc_product_search), "Torraro Pizza")
        reach(activity, R.id.restaurantFragment, "the store")
    }

    @Test
    fun aCategoryOpensItsOneStoreOrItsLinkAfterAsking() {
        val activity = AppHost.launch().get()
        zipSearch(activity)
        pickZip(activity, "5300001")
        // At this place a store row and a link row sit among the categories themselves.
        categories(activity, "Drinks", "Umeda Cafe", "Food guide")
        assertEquals("Umeda", screen(activity).requireView().findViewById<TextView>(R.id.tv_address).text.toString())
        tapRow(list(activity, R.id.rc_category), "Food guide")
        // A link row asks first: nothing starts until the dialog's confirm button is clicked.
        AppHost.waitFor("the question") { dialogText(screen(activity)) != null }
        AppHost.click(Browse.dialog(screen(activity))!!.findViewById(R.id.btn_confirm))
        // Robolectric records the started activity instead of opening a browser, so the intent is
        // read back and must be a view action on the guide page.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!, browser.dataString!!.endsWith("/pages/guide"))
        // A store row among the categories opens that store directly; its name arrives after the
        // screen, so it is polled.
        tapRow(list(activity, R.id.rc_category), "Umeda Cafe")
        reach(activity, R.id.restaurantFragment, "the cafe")
        val store = screen(activity) as RestaurantFragment
        AppHost.waitFor("the cafe's name") { store.store?.name == "Umeda Cafe" }
    }

    @Test
    fun aMemberPicksOneOfTheirAddressesOrSearchesAZipCode() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        // The device knows where it is: the categories come first.
        AppSingleton.curLocation = Location(35.67, 139.70)
        // With curLocation set, the delivery button skips the zip code search, and the list for
        // this location also has the store row that the zip code lists lack.
        AppHost.waitFor("the top page") { storeTab(activity).view?.findViewById<View>(R.id.ll_delivery)?.isShown == true }
        AppHost.click(storeTab(activity).requireView().findViewById(R.id.ll_delivery))
        categories(activity, "Pizza", "Sushi", "Drinks", "Umeda Cafe", "Food guide")
        // The server names the member's default address.
        val address = screen(activity).requireView().findViewById<TextView>(R.id.tv_address)
        // Polled because the member's default address arrives after the categories are shown.
        AppHost.waitFor("the address") { address.text.toString() == "2-3-4 Jingumae" }
        AppHost.click(screen(activity).requireView().findViewById(R.id.ll_address))
        // ShadowDialog keeps the dialog shown last, which here is the address picker sheet.
        var sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        tapRow(sheet.findViewById<RecyclerView>(R.id.rc_address)!!, "2-3-4 Jingumae")
        // Picking an address closes the sheet at once; the categories for that address then lack
        // the sushi row.
        assertTrue(!sheet.isShowing)
        categories(activity, "Pizza", "Drinks", "Food guide")
        AppHost.click(screen(activity).requireView().findViewById(R.id.ll_address))
        // Fetched again because the first sheet was dismissed; its zip code entry leads to the
        // same search screen as the guest path.
        sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        AppHost.click(sheet.findViewById(R.id.ll_search_by_zip_code)!!)
        reach(activity, R.id.searchByZipCodeFragment, "the zip code search")
        pickZip(activity, "1600021")
        categories(activity, "Pizza", "Sushi", "Drinks", "Food guide")
        assertEquals("Kabukicho", screen(activity).requireView().findViewById<TextView>(R.id.tv_address).text.toString())
    }
}
