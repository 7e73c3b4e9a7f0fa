/*
 * Builds the store home screen from one top-page payload, requested on the first resume and again
 * on each UpdateRecently event. An observer set up in onCreate refills fragment-owned lists in
 * place and notifies the adapters built from them. The same observer reads the delivery and
 * take-out switches into AppSingleton, moves the chosen type off a disabled service, and restyles
 * both buttons. Banner and row taps lead to onPressProduct, onPressRestaurant or a browser intent,
 * and each navigation first checks that the current destination is the home fragment. EventBus
 * registration follows the fragment's own lifecycle, from onCreate to onDestroy, not its view's.
 */
package com.torraro.shopping.feature.store

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.UpdateRecently
import com.torraro.shopping.core.widget.StartSnapHelper
import com.torraro.shopping.core.widget.VerticalSpaceItemDecoration
import com.torraro.shopping.feature.store.adapter.RecentProductAdapter
import com.torraro.shopping.feature.store.adapter.RestaurantAdapter
import com.torraro.shopping.feature.store.adapter.TopBannerViewPager2Adapter
import com.torraro.shopping.feature.store.model.Banner
import com.torraro.shopping.feature.store.model.DeliveryType
import com.torraro.shopping.feature.store.model.Product
import com.torraro.shopping.feature.store.model.StoreModel
import com.bumptech.glide.Glide
import com.torraro.shopping.feature.home.MainActivity
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * The first load is started from LazyFragment's onFragmentResumeFirst hook, not from onCreate or
 * onViewCreated.
 */
class StoreFragment : LazyFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This must be assigned before onCreate runs, because onCreate is the first place that reads
     * viewModel. An unassigned lateinit throws UninitializedPropertyAccessException there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: StoreViewModel by viewModels { viewModelFactory }
    /**
     * The observer updates these lists in place with clear and addAll and never reassigns them. It
     * then calls notifyDataSetChanged on the adapter that was built from the same list.
     */
    var popularRestaurant: ArrayList<StoreModel> = arrayListOf()
    var dailyFeatured: ArrayList<Product> = arrayListOf()
    var recentStore: ArrayList<StoreModel> = arrayListOf()

    var banners: ArrayList<Banner> = arrayListOf()
    var secondBanners: ArrayList<Banner> = arrayListOf()

    /**
     * Both banner adapters are created on first access, which is in onViewCreated. Each is built
     * from its banner list as it stands at that moment.
     */
    private val topBannerAdapter by lazy {
        TopBannerViewPager2Adapter(banners)
    }
    private val topSecondBannerAdapter by lazy {
        TopBannerViewPager2Adapter(secondBanners)
    }

    /**
     * Exactly one button is highlighted when deliveryType matches one of the two types. Any other
     * value leaves both buttons as they were.
     */
    fun checkDeliveryOrTakeOutUI() {
        when {
            AppSingleton.deliveryType == DeliveryType.DELIVERY.type -> {
                selectDelivery(true)
                selectTakeOut(false)
            }

            AppSingleton.deliveryType == DeliveryType.TAKE_OUT.type -> {
                selectDelivery(false)
                selectTakeOut(true)
            }
        }
    }

    /**
     * A disabled button is drawn at half opacity, cannot be clicked, and shows the pending label
     * instead of the delivery label.
     */
    fun enableDelivery(isEnable: Boolean) {
        requireView().findViewById<CardView>(R.id.card_delivery).alpha = if (isEnable) 1.0f else 0.5f
        requireView().findViewById<LinearLayout>(R.id.ll_delivery).isClickable =
            isEnable
        requireView().findViewById<TextView>(R.id.tv_delivery).text = resources.getText(
            if (isEnable) R.string.delivery else R.string.delivery_pending
        )
    }

    /**
     * This mirrors enableDelivery for the take-out card, row and label.
     */
    fun enableTakeOut(isEnable: Boolean) {
        requireView().findViewById<CardView>(R.id.card_take_out).alpha = if (isEnable) 1.0f else 0.5f
        requireView().findViewById<LinearLayout>(R.id.ll_takeout).isClickable =
            isEnable
        requireView().findViewById<TextView>(R.id.tv_take_out).text = resources.getText(
            if (isEnable) R.string.take_out else R.string.take_out_pending
        )
    }

    /**
     * The divider is removed from layout (GONE) rather than hidden, so it takes up no space when
     * off.
     */
    fun enableViewLine(isEnable: Boolean) {
        requireView().findViewById<View>(R.id.view_line).visibility =
            if (isEnable) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration pairs with the unregister in onDestroy, so updateRecently can fire
        // while no view exists.
        EventBus.getDefault().register(this)
        // A stored preference overrides the in-memory type. A null preference keeps the type
        // AppSingleton already holds.
        viewModel.pref.deliveryType?.let {
            AppSingleton.deliveryType = it
        }
        // The event's second element is the page data. Each section's list is refilled only when
        // the payload list is non-null, but the section's container visibility is recomputed every
        // time. As a result, a null list hides the section while leaving its old items in the
        // backing list.
        viewModel.getTopPageStatus.observe(this, EventObserver {
            it.second?.banner?.let { banner ->
                banners.clear()
                // Each banner gets its tap handler before it is added. Type "1", "2", "7" or "9"
                // navigates by contentId or store id. "3" opens product detail, "5" opens a URL
                // and "8" opens the embedded store. "4", "10" and any unmatched type do nothing.
                banner.forEach { item ->
                    item.itemClick = {
                        when (it.type) {
                            "1", "2", "7", "9" -> {
                                // Navigation happens only from the home destination. With an empty
                                // or null storeLocationId it opens the product list for contentId.
                                // Otherwise it opens the restaurant screen with a StoreModel built
                                // from that id alone. Any exception is printed and swallowed.
                                try {
                                    val navigationValue = findNavController()
                                    val currentDestination = navigationValue.currentDestination
                                    if (currentDestination != null) {
                                        if (currentDestination.id == R.id.homeFragment) {
                                            if (it.storeLocationId.isNullOrEmpty()) {
                                                findNavController().navigate(
                                                    StoreFragmentDirections.actionHomeFragmentToProductsFragment(
                                                        it.contentId
                                                    )
                                                )
                                            } else {
                                                findNavController().navigate(
                                                    StoreFragmentDirections.actionHomeFragmentToRestaurantFragment(
                                                        store = StoreModel(it.storeLocationId)
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            "3" -> {
                                // storeLocationId becomes the store id of the product detail.
                                // onPressProduct passes null or empty names and ids on as empty
                                // strings.
                                try { onPressProduct(it.contentId, it.objectName, it.storeLocationId) } catch (e: Exception) { e.printStackTrace() }
                            }

                            "4" -> {
                            }

                            "5" -> {
                                try {
                                    val url = it.url
                                    // TextUtils.isEmpty is true for both null and "", so no intent
                                    // is sent then. If no app can handle the view intent, the
                                    // thrown exception is caught and printed.
                                    if (!TextUtils.isEmpty(url)) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                } catch (e: Exception) { e.printStackTrace() }
                            }

                            "8" -> {
                                // A banner without a storeModel does nothing on tap.
                                try { it.storeModel?.let { s -> onPressRestaurant(s) } } catch (e: Exception) { e.printStackTrace() }
                            }

                            "10" -> {
                            }
                        }
                    }
                    banners.add(item)
                }
                // Dots are shown only for two or more banners. For example, one banner gives GONE
                // and three give VISIBLE.
                requireView().findViewById<WormDotsIndicator>(R.id.spring_dots_indicator).visibility =
                    if (banners.size <= 1) View.GONE else View.VISIBLE
                topBannerAdapter.notifyDataSetChanged()
            }

            // A null banner list makes the comparison false, so the whole banner block hides, just
            // as it does for an empty list.
            requireView().findViewById<ConstraintLayout>(R.id.const_banner).isVisible =
                it.second?.banner?.isNotEmpty() == true

            // The second banner row uses the same type-to-action mapping as the first row.
            it.second?.secondBanners?.let { second ->
                secondBanners.clear()
                second.forEach { item ->
                    item.itemClick = {
                         when (it.type) {
                            "1", "2", "7", "9" -> {
                                try {
                                    val navigationValue = findNavController()
                                    val currentDestination = navigationValue.currentDestination
                                    if (currentDestination != null) {
                                        if (currentDestination.id == R.id.homeFragment) {
                                            if (it.storeLocationId.isNullOrEmpty()) {
                                                findNavController().navigate(
                                                    StoreFragmentDirections.actionHomeFragmentToProductsFragment(
                                                        it.contentId
                                                    )
                                                )
                                            } else {
                                                findNavController().navigate(
                                                    StoreFragmentDirections.actionHomeFragmentToRestaurantFragment(
                                                        store = StoreModel(it.storeLocationId)
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            "3" -> {
                                try { onPressProduct(it.contentId, it.objectName, it.storeLocationId) } catch (e: Exception) { e.printStackTrace() }
                            }

                            "4" -> {
                            }

                            "5" -> {
                                try {
                                    val url = it.url
                                    if (!TextUtils.isEmpty(url)) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                } catch (e: Exception) { e.printStackTrace() }
                            }

                            "8" -> {
                                try { it.storeModel?.let { s -> onPressRestaurant(s) } } catch (e: Exception) { e.printStackTrace() }
                            }

                            "10" -> {
                            }
                        }
                    }
                    secondBanners.add(item)
                }
                // This row has its own indicator and follows the same rule as the first row: two
                // or more banners are needed before dots appear.
                requireView().findViewById<WormDotsIndicator>(R.id.spring_dots_indicator_second).visibility =
                    if (secondBanners.size <= 1) View.GONE else View.VISIBLE
                topSecondBannerAdapter.notifyDataSetChanged()
            }
             requireView().findViewById<ConstraintLayout>(R.id.const_banner_second).isVisible =
                it.second?.secondBanners?.isNotEmpty() == true

            // Recent stores feed the recent pager, daily-featured products feed the horizontal
            // list, and stores feed the popular pager.
            it.second?.recentStores?.let { list ->
                recentStore.clear()
                recentStore.addAll(list)
                recentStoreAdapter?.notifyDataSetChanged()
            }
            requireView().findViewById<LinearLayout>(R.id.ll_recent_viewed_root).isVisible =
                it.second?.recentStores?.isNotEmpty() == true

            it.second?.dailyFeatured?.let { list ->
                dailyFeatured.clear()
                dailyFeatured.addAll(list)
                dailyFeturedAdapter?.notifyDataSetChanged()
            }
            requireView().findViewById<LinearLayout>(R.id.ll_daily_feature).isVisible =
                it.second?.dailyFeatured?.isNotEmpty() == true

            it.second?.stores?.let { list ->
                popularRestaurant.clear()
                popularRestaurant.addAll(list)
                popularRestaurantAdapter?.notifyDataSetChanged()
            }
            requireView().findViewById<LinearLayout>(R.id.ll_popular_restaurant_root).isVisible =
                it.second?.stores?.isNotEmpty() == true

            //Logo
            val logoUrl = it.second?.logo
            // A blank or null logo restores the built-in drawable but leaves AppSingleton.appLogo
            // unchanged. A real URL is published to appLogo and loaded by Glide, which falls back
            // to the same drawable on error. Neither branch has any effect unless the host
            // activity is MainActivity.
            if (logoUrl.isNullOrBlank()) {
                 ((activity as? MainActivity)?.findViewById<AppCompatImageView>(R.id.toolbar_logo))?.setImageResource(R.drawable.ic_logo_qdeli)
            } else {
                AppSingleton.appLogo.value = logoUrl
                (activity as? MainActivity)?.let { mainActivity ->
                    Glide.with(mainActivity)
                        .load(logoUrl)
                        .error(R.drawable.ic_logo_qdeli)
                        .into(mainActivity.findViewById<AppCompatImageView>(R.id.toolbar_logo))
                }
            }

            //Delivery or TakeOut
            val deliveryType = it.second!!
            // Only the string "1" enables a service, and any other non-null value disables it. A
            // null flag keeps the previous AppSingleton value.
            deliveryType.enableDelivery?.let { enable ->
                AppSingleton.enableDelivery = enable == "1"
            }
            deliveryType.enableTakeout?.let { enable ->
                AppSingleton.enableTakeOut = enable == "1"
            }
            enableDelivery(AppSingleton.enableDelivery)
            enableTakeOut(AppSingleton.enableTakeOut)

            // The type is switched only when the currently chosen service is disabled. For
            // example, with delivery off, take-out on and type DELIVERY, the type becomes
            // TAKE_OUT. With both off and type TAKE_OUT, it becomes DELIVERY even though that
            // service is off too. Unlike setDeliveryType, this does not write the preference.
            if ((!AppSingleton.enableDelivery || !AppSingleton.enableTakeOut)
                && ((!AppSingleton.enableDelivery && AppSingleton.deliveryType == DeliveryType.DELIVERY.type) || (!AppSingleton.enableTakeOut && AppSingleton.deliveryType == DeliveryType.TAKE_OUT.type))) {
                AppSingleton.deliveryType =
                    if (AppSingleton.deliveryType == DeliveryType.DELIVERY.type) {
                        DeliveryType.TAKE_OUT.type
                    } else {
                        DeliveryType.DELIVERY.type
                    }
            }
            // This must run after the flags are stored, because selectDelivery and selectTakeOut
            // read AppSingleton.enableDelivery and enableTakeOut to choose the gray disabled
            // style.
            checkDeliveryOrTakeOutUI()

            // The line shows only when both services are off and both banner rows are present
            val hasBanner = !deliveryType.banner.isNullOrEmpty() && !deliveryType.secondBanners.isNullOrEmpty()
            enableViewLine(!AppSingleton.enableDelivery && !AppSingleton.enableTakeOut && hasBanner)
        })

        // Each error event is shown once in a dialog, through the EventObserver wrapper.
        viewModel.error.observe(this, EventObserver {
            showWhiteDialog(it)
        })
    }

    /**
     * The layout is inflated without attaching it to the container; the fragment manager does the
     * attaching.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_store, container, false)
    }

    /**
     * Unregistering here balances the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This is the first load. Later reloads come only from updateRecently.
     */
    override fun onFragmentResumeFirst() {
        viewModel.getTopPageData()
    }

    /**
     * A null name or id is passed as an empty string, and the third argument is always null from here.
     */
    fun onPressProduct(id: String?, name: String?, storeId: String?) {
        // The call quietly returns when there is no current destination or it is not the home
        // fragment, so taps from other screens cause no navigation.
        try {
            val navigationValue = findNavController()
            val currentDestination = navigationValue.currentDestination ?: return
            if (currentDestination.id != R.id.homeFragment) {
                return
            }
            findNavController().navigate(
                StoreFragmentDirections.actionHomeFragmentToProductDetailFragment(
                    name.orEmpty(), id.orEmpty(), null, storeId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Taps in both restaurant pagers pass the tapped StoreModel straight to onPressRestaurant.
     */
    private val recentStoreAdapter by lazy {
        RestaurantAdapter(recentStore) {
            onPressRestaurant(it)
        }
    }

    private val dailyFeturedAdapter by lazy {
        RecentProductAdapter(dailyFeatured) {
            // Daily-featured taps pass the product's own storeId through to product detail.
            onPressProduct(it.productId, it.name, it.storeId)
        }
    }

    private val popularRestaurantAdapter by lazy {
        RestaurantAdapter(popularRestaurant) {
            onPressRestaurant(it)
        }
    }

    /**
     * The whole StoreModel is forwarded, unlike banner taps, which may build one from a bare id.
     * It uses the same home-destination guard and exception swallowing as onPressProduct.
     */
    fun onPressRestaurant(it: StoreModel) {
        try {
            val navigationValue = findNavController()
            val currentDestination = navigationValue.currentDestination ?: return
            if (currentDestination.id != R.id.homeFragment) {
                return
            }
            findNavController().navigate(
                StoreFragmentDirections.actionHomeFragmentToRestaurantFragment(
                    store = it
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This writes both the in-memory type and the stored preference, so onCreate restores it on
     * the next start. It does not restyle the buttons; checkDeliveryOrTakeOutUI does that.
     */
    fun setDeliveryType(type: DeliveryType) {
        AppSingleton.deliveryType = type.type
        viewModel.pref.deliveryType = type.type
    }

    // Opens the categories, or asks for a zip code first when no location is known
    fun gotoCategory(isDelivery: Boolean) {
        // Unlike onPressProduct and onPressRestaurant, this has no try block, so a navigation
        // exception reaches the caller.
        val navigationValue = findNavController()
        val currentDestination = navigationValue.currentDestination ?: return
        if (currentDestination.id != R.id.homeFragment) {
            return
        }
        if (AppSingleton.curLocation != null) {
            findNavController().navigate(
                StoreFragmentDirections.actionHomeFragmentToCategoryFragment()
            )
        } else {
            findNavController().navigate(
                StoreFragmentDirections.actionHomeFragmentToSearchByZipCodeFragment(
                    isBack = false
                )
            )
        }
    }

    /**
     * The buttons are styled first from whatever AppSingleton already holds. The observer restyles
     * them when fresh data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkDeliveryOrTakeOutUI()

        // The adapter is attached before the dots indicator is bound to the same pager. The posted
        // notify runs after layout, so items loaded before the view existed are drawn.
        requireView().findViewById<ViewPager2>(R.id.rc_best_sell).adapter = popularRestaurantAdapter
        requireView().findViewById<BaseDotsIndicator>(R.id.best_sell_indicator)
            .setViewPager2(requireView().findViewById(R.id.rc_best_sell))
        requireView().findViewById<ViewPager2>(R.id.rc_best_sell).post {
            popularRestaurantAdapter.notifyDataSetChanged()
        }

        requireView().findViewById<RecyclerView>(R.id.rc_daily_featured).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_daily_featured).adapter = dailyFeturedAdapter
        // The count check keeps a second spacing decoration from being added, which would double
        // the gap between items.
        if (requireView().findViewById<RecyclerView>(R.id.rc_daily_featured).itemDecorationCount == 0) {
            val decoration = resources.getDimensionPixelSize(R.dimen.df_recycle_decoration)
            requireView().findViewById<RecyclerView>(R.id.rc_daily_featured).addItemDecoration(
                VerticalSpaceItemDecoration(decoration)
            )

        }
        // Despite its name, this is a snap helper attached to the daily-featured list, not a
        // layout manager.
        val linearLayoutManagerAll = StartSnapHelper()
        linearLayoutManagerAll.attachToRecyclerView(requireView().findViewById(R.id.rc_daily_featured))

        requireView().findViewById<ViewPager2>(R.id.rc_recent).adapter = recentStoreAdapter
        requireView().findViewById<BaseDotsIndicator>(R.id.recent_indicator)
            .setViewPager2(requireView().findViewById(R.id.rc_recent))
        // After refreshing, the recent pager jumps to its first page without animation. It uses
        // the nullable view because the runnable may run after the view is destroyed.
        requireView().findViewById<ViewPager2>(R.id.rc_recent).post {
            recentStoreAdapter.notifyDataSetChanged()
            this.view?.findViewById<ViewPager2?>(R.id.rc_recent)
                ?.setCurrentItem(0, false)
        }

        requireView().findViewById<ViewPager2>(R.id.banner_viewpager_2).adapter = topBannerAdapter
        requireView().findViewById<BaseDotsIndicator>(R.id.spring_dots_indicator)
            .setViewPager2(requireView().findViewById(R.id.banner_viewpager_2))
        requireView().findViewById<ViewPager2>(R.id.banner_viewpager_2).post {
             topBannerAdapter.notifyDataSetChanged()
        }
        // Visibility comes from lists that may already be filled, so a recreated view shows
        // earlier banners before any reload.
        requireView().findViewById<ViewGroup>(R.id.const_banner).isVisible = banners.isNotEmpty()

        requireView().findViewById<ViewPager2>(R.id.banner_viewpager_second).adapter = topSecondBannerAdapter
        requireView().findViewById<BaseDotsIndicator>(R.id.spring_dots_indicator_second)
            .setViewPager2(requireView().findViewById(R.id.banner_viewpager_second))
        requireView().findViewById<ViewPager2>(R.id.banner_viewpager_second).post {
            topSecondBannerAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<ViewGroup>(R.id.const_banner_second).isVisible = secondBanners.isNotEmpty()

        // A disabled button never gets here because enableDelivery made it unclickable.
        requireView().findViewById<LinearLayout>(R.id.ll_delivery)
            .setOnClickListener(StoreDeliveryTypeClickListener(0, this))
        requireView().findViewById<LinearLayout>(R.id.ll_takeout)
            .setOnClickListener(StoreDeliveryTypeClickListener(1, this))
        // The keyword search (SearchFragment) is the home pager's page 6
        requireView().findViewById<View>(R.id.tv_search_store).setOnClickListener {
            // If there is no parent fragment or no pager, the null-checked chain makes the tap do
            // nothing.
            parentFragment?.view?.findViewById<ViewPager>(R.id.view_page)?.currentItem = 6
        }
        // Flags from earlier loads are reapplied to the new view. Here the divider ignores
        // banners, so with both services off it shows until the observer applies the banner check.
        enableDelivery(AppSingleton.enableDelivery)
        enableTakeOut(AppSingleton.enableTakeOut)
        enableViewLine(!AppSingleton.enableDelivery && !AppSingleton.enableTakeOut)
    }

    /**
     * A disabled service gets a gray background, white text and the white icon, whatever isSelect
     * is. When enabled, a selected button uses the select color with white content, and an
     * unselected one uses a white background with select-color text and the vector icon.
     */
    fun selectDelivery(isSelect: Boolean) {
        requireView().findViewById<View>(R.id.ll_delivery).setBackgroundColor(
            if (!AppSingleton.enableDelivery) Color.GRAY else resources.getColor(
                if (isSelect) R.color.store_select_color else R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.tv_delivery)
            .setTextColor(resources.getColor(if (isSelect || !AppSingleton.enableDelivery) R.color.white else R.color.store_select_color))
        requireView().findViewById<ImageView>(R.id.iv_delivery).setImageResource(
            if (isSelect || !AppSingleton.enableDelivery) R.drawable.ic_delivery_white else R.drawable.ic_delivery_vector
        )
    }

    /**
     * Take-out follows the same three styles as selectDelivery, keyed on
     * AppSingleton.enableTakeOut.
     */
    fun selectTakeOut(isSelect: Boolean) {
        requireView().findViewById<View>(R.id.ll_takeout).setBackgroundColor(
            if (!AppSingleton.enableTakeOut) Color.GRAY else resources.getColor(
                if (isSelect) R.color.store_select_color else R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.tv_take_out)
            .setTextColor(resources.getColor(if (isSelect || !AppSingleton.enableTakeOut) R.color.white else R.color.store_select_color))
        requireView().findViewById<ImageView>(R.id.iv_take_out).setImageResource(
            if (isSelect || !AppSingleton.enableTakeOut) R.drawable.ic_take_out_white else R.drawable.ic_take_out_vector
        )
    }

    /**
     * The event is delivered on the main thread, logged at error level, and triggers a full
     * top-page reload. The reloaded data then flows through the same observer as the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRecently(event: UpdateRecently) {
        Timber.e("UpdateRecently ==> $event")
        viewModel.getTopPageData()
    }
}
