/*
 * Checks the store tab: what its sections show, where each banner, store and product tap leads,
 * the take-out and delivery choice, the keyword search and the recently viewed stores.
 * openStoreTab launches the app and waits until the popular stores are filled. storeName waits
 * first for the store screen and then for its store, whose name arrives after the screen. A tap
 * that navigates away is followed by back, and the store tab is looked up again before the next
 * tap.
 */
package com.torraro.shopping.feature.store

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Location
import com.torraro.shopping.core.data.source.pref.SharedPreferenceStorage
import com.torraro.shopping.feature.home.HomeFragment
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.restaurant.RestaurantFragment
import com.torraro.shopping.feature.search.SearchFragment
import com.torraro.shopping.feature.store.Browse.at
import com.torraro.shopping.feature.store.Browse.back
import com.torraro.shopping.feature.store.Browse.reach
import com.torraro.shopping.feature.store.Browse.screen
import com.torraro.shopping.feature.store.Browse.storeTab
import com.torraro.shopping.feature.store.Browse.tapRow
import com.torraro.shopping.feature.store.Browse.texts
import com.torraro.shopping.feature.store.productDetail.ProductDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreTabTest {
    @get:Rule
    val app = AppRule()

    private fun openStoreTab(): Pair<MainActivity, StoreFragment> {
        val activity = AppHost.launch().get()
        // The tab is taken before the wait, and the tests read it once its popular stores have
        // arrived.
        val store = storeTab(activity)
        Browse.waitForTopStores(activity)
        return activity to store
    }

    private fun storeName(activity: MainActivity): String {
        reach(activity, R.id.restaurantFragment, "the store")
        val store = screen(activity) as RestaurantFragment
        AppHost.waitFor("the store's name") { store.store?.name != null }
        return store.store!!.name!!
    }

    @Test
    fun theTopPageShowsTheServersSections() {
        val (_, store) = openStoreTab()
        // texts collects only texts shown now, so the product, its price and the store must be
        // visible without scrolling.
        val shown = texts(store)
        assertTrue(shown.toString(), "Margherita" in shown && "1,200 JPY" in shown)
        assertTrue(shown.toString(), "Sushi Kaede" in shown)
        assertTrue(store.requireView().findViewById<View>(R.id.const_banner).isShown)
        assertTrue(store.requireView().findViewById<View>(R.id.const_banner_second).isShown)
        // A guest has visited no store yet.
        assertFalse(store.requireView().findViewById<View>(R.id.ll_recent_viewed_root).isShown)
    }

    @Test
    fun eachBannerTypeDoesWhatItSays() {
        val (activity, _) = openStoreTab()
        // Scrolls a banner pager to [position] as a person would and clicks that page; the store
        // tab is looked up on each call so the banner comes from the screen shown after the last
        // back.
        fun banner(row: Int, position: Int) =
            AppHost.click(Browse.item(storeTab(activity).requireView().findViewById(row), position))
        // type 1 with a store location: that store
        banner(R.id.banner_viewpager_2, 0)
        assertEquals("Torraro Pizza", storeName(activity))
        back(activity)
        // type 3: the product
        banner(R.id.banner_viewpager_2, 1)
        reach(activity, R.id.productDetailFragment, "the product")
        // The product screen shows the product name as the action bar title.
        assertEquals("Margherita", activity.supportActionBar?.title)
        back(activity)
        // type 8: the store sent with it
        banner(R.id.banner_viewpager_second, 0)
        assertEquals("Sushi Kaede", storeName(activity))
        back(activity)
        // type 5: the browser
        banner(R.id.banner_viewpager_second, 1)
        // Robolectric records the intent instead of opening a browser, and the link must end at
        // the terms page.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!, browser.dataString!!.endsWith("/pages/terms"))
        // type 2 without a store location: the stores of its category
        banner(R.id.banner_viewpager_second, 2)
        reach(activity, R.id.productsFragment, "the stores of the category")
        // The category reaches the store list as a string argument.
        assertEquals("3", screen(activity).arguments?.getString("categoryId"))
    }

    @Test
    fun takeOutIsRememberedAndAsksWhereWhenTheLocationIsUnknown() {
        val (activity, store) = openStoreTab()
        AppHost.click(store.requireView().findViewById(R.id.ll_takeout))
        assertEquals("-1", AppSingleton.deliveryType)
        // The take-out choice is stored both in the singleton and in shared preferences, and both
        // must read -1.
        assertEquals("-1", SharedPreferenceStorage(activity).deliveryType)
        // With no known location, take-out leads to the zip code search.
        reach(activity, R.id.searchByZipCodeFragment, "the zip code search")
        // With a known location the choice goes straight to the categories.
        back(activity)
        // Set after the back, so the next delivery tap sees a known location.
        AppSingleton.curLocation = Location(35.67, 139.70)
        AppHost.click(storeTab(activity).requireView().findViewById(R.id.ll_delivery))
        // The delivery tap replaces the stored value with 0, and with the location set it goes
        // straight to the categories.
        assertEquals("0", AppSingleton.deliveryType)
        reach(activity, R.id.categoryFragment, "the categories")
    }

    @Test
    fun aStoreOrAProductTapOpensIt() {
        val (activity, store) = openStoreTab()
        tapRow(store.requireView().findViewById(R.id.rc_best_sell), "Sushi Kaede")
        assertEquals("Sushi Kaede", storeName(activity))
        back(activity)
        tapRow(storeTab(activity).requireView().findViewById(R.id.rc_daily_featured), "Salmon nigiri")
        reach(activity, R.id.productDetailFragment, "the product")
        // The product screen gets the product id as a string argument, 201 for this product.
        assertEquals("201", (screen(activity) as ProductDetailFragment).arguments?.getString("id"))
    }

    @Test
    fun theKeywordSearchNarrowsTheStoresAndOpensOne() {
        val (activity, store) = openStoreTab()
        AppHost.click(store.requireView().findViewById(R.id.tv_search_store))
        // The search is not a navigation destination but a child fragment of the home screen, so
        // it is found among the home screen's children.
        val search = (screen(activity) as HomeFragment).childFragmentManager.fragments.first { it is SearchFragment }
        val list = search.requireView().findViewById<RecyclerView>(R.id.rc_search_restaurant)
        // Counts adapter items, not laid-out rows, so all 3 stores count even if some are off
        // screen.
        AppHost.waitFor("every store") { list.adapter!!.itemCount == 3 }
        Browse.type(search.requireView().findViewById(R.id.et_search), "nigiri")
        // Typing alone filters the same adapter down to the one store that sells nigiri.
        AppHost.waitFor("the one store with nigiri") { list.adapter!!.itemCount == 1 }
        tapRow(list, "Sushi Kaede")
        assertEquals("Sushi Kaede", storeName(activity))
        // Unlike a store opened from a category, a store opened from this search has no districtId
        // argument.
        assertNull(screen(activity).arguments?.getString("districtId"))
    }

    @Test
    fun aMembersVisitedStoresComeBackAsRecentlyViewed() {
        val activity = AppHost.launch().get()
        // Only a signed-in member gets a recently viewed section, in contrast to the guest check
        // on the top page.
        AppHost.signIn(activity)
        Browse.waitForTopStores(activity)
        tapRow(storeTab(activity).requireView().findViewById(R.id.rc_best_sell), "Sushi Kaede")
        // Called only to wait: back is pressed once the store has loaded.
        storeName(activity)
        back(activity)
        val recent = storeTab(activity).requireView().findViewById<View>(R.id.ll_recent_viewed_root)
        AppHost.waitFor("the recently viewed stores") { recent.isShown }
        // The section must list the store just visited among its visible texts.
        assertTrue("Sushi Kaede" in AppHost.visibleTexts(recent))
    }
}
