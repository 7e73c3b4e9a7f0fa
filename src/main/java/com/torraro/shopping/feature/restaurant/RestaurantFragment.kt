/*
 * Shows one store's page with banner images, store details, a paged two-column grid of its
 * products, a row of related stores and, during a group order, a cart badge and exit controls. The
 * store comes from the navigation arguments, or is fetched by group order id when only an
 * invitation id is given. The store detail and product results arrive as one-shot LiveData events;
 * their observers update `store`, redraw the header through `initData` and start or continue
 * product searches. Product pages flow through `paging` into `adapter`, where page 0 replaces the
 * list and later pages append. Cart contents arrive through EventBus into `cartData`, which drives
 * the badge.
 */
package com.torraro.shopping.feature.restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torraro.delivery.R
import com.torraro.shopping.MainGraphDirections
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.gone
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.visible
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.event.CartListDataUpdateLocalEvent
import com.torraro.shopping.core.event.UpdateRecently
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.GridSpaceDecoration
import com.torraro.shopping.core.widget.PaginationDelegateManual
import com.torraro.shopping.feature.home.MainActivity
import com.torraro.shopping.feature.restaurant.adapter.RestaurantAdapter
import com.torraro.shopping.feature.store.adapter.RelatedStoreAdapter
import com.torraro.shopping.feature.store.adapter.TopBannerAdapter
import com.torraro.shopping.feature.chat.adapter.ChatAdapter.WrapContentLinearLayoutManager
import com.torraro.shopping.feature.store.fragments.TopBannerFragment
import com.torraro.shopping.feature.store.model.StoreModel
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_restaurant.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class RestaurantFragment : LazyFragment() {

    /**
     * Must be assigned before `viewModel` is first read, because the `viewModels` delegate reads
     * this factory when it creates the view model; an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: RestaurantViewModel by viewModels {
        viewModelFactory
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_restaurant, container, false)
    }

    private val args: RestaurantFragmentArgs by navArgs()

    /**
     * Loads the first page of 10 products with no query for an already known store; it does
     * nothing while `store` is null, and in that case the store-detail observer runs the first
     * search instead.
     */
    override fun onFragmentResumeFirst() {
        store?.let {
            viewModel.searchProduct(
                pageIndex = 0,
                pageSize = 10,
                query = null,
                storeId = it.storeId,
                districtId = args.districtId,
                wardId = args.wardId
            )
        }
    }

    /**
     * Filled by `onCartUpdate` from EventBus; the observer in `onActivityCreated` turns the summed
     * quantities into the badge text.
     */
    val cartData = MutableLiveData<List<Product>>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("DEEPLINK nav ==> ${args.groupIdInvitation}")
        // An invitation opened while logged out goes to login first and is resumed afterwards
        if (!AppSingleton.isLogged() && args.groupIdInvitation != null) {
            // All three login flags are false, so the login screen opens in its plain mode.
            val loginBundle = Bundle().apply {
                putBoolean("isLoginAsGuest", false)
                putBoolean("isRegister", false)
                putBoolean("isLoginOnly", false)
            }
            findNavController().navigate(R.id.loginAction, loginBundle, null)
            AppSingleton.isOpenGroupOrder = true
            AppSingleton.groupOrderIdInvitation = args.groupIdInvitation
        }
        // The detail fetch by group order id runs only when neither the arguments nor an earlier
        // pass supplied a store. `groupOrderIdInvitation` is set only on this branch, so the exit
        // and cart controls wired in `onActivityCreated` exist only for this case.
        if (args.store == null && store == null && args.groupIdInvitation != null) {
            groupOrderIdInvitation = args.groupIdInvitation
            showProgressDialog(false)
            groupOrderIdInvitation?.let {
                viewModel.getStoreDetail(groupOrderId = it)
            }
        } else {
            // A store that is already set is kept instead of being replaced by the argument when
            // the view is created again.
            if (store == null) {
                store = args.store
            }
            store?.let {
                initData(it)
            }
        }



        // Product pages hold 10 items in a grid; the spacing decoration is added separately below.
        paging.setupRecyclerView(rc_restaurant, adapter, isGrid = true, perPageCount = 10, addDecoration = false)
        // Keeps the list to a single spacing decoration, so spacing does not pile up if this setup
        // runs again on the same RecyclerView.
        if (rc_restaurant.itemDecorationCount == 0) {
            val spacing = resources.getDimensionPixelSize(R.dimen.df_recycle_decoration)
            val decoration =
                GridSpaceDecoration(space = spacing, spanCount = 2)
            rc_restaurant.addItemDecoration(decoration)
        }
        rc_restaurant.itemAnimator = null

        rc_related_store.layoutManager = activity?.let {
            WrapContentLinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
        }
        rc_related_store.adapter = relatedStoreAdapter
    }

    /**
     * Both callbacks search with the current `store` id and do nothing while it is null. `page`
     * comes from the delegate, and the observer of `products` calls `setLoaded` once the page
     * arrives.
     */
    private val paging: PaginationDelegateManual by lazy {
        PaginationDelegateManual(object : PaginationDelegateManual.PaginationListener {
            override fun loadNextPage(page: Int, offset: Int, countOnPage: Int) {
                Timber.d("OFFSET $offset")
                store?.let {
                    viewModel.searchProduct(
                        pageIndex = page,
                        pageSize = 10,
                        storeId = store?.storeId,
                        districtId = args.districtId,
                        wardId = args.wardId
                    )
                }
            }

            override fun onPagingRefresh() {
                store?.let {
                    viewModel.searchProduct(
                        pageIndex = 0,
                        pageSize = 10,
                        storeId = store?.storeId,
                        districtId = args.districtId,
                        wardId = args.wardId
                    )
                }
            }
        }, false)
    }
    /**
     * Shared by the paging callbacks, the product click handler and the address click; it is
     * updated from arguments, from store detail and from any product response that carries a
     * store.
     */
    var store: StoreModel? = null
    var groupOrderIdInvitation: String? = null
    /**
     * Opens product detail with the product's name and id, the group order id (which may be null)
     * and the store id.
     */
    private val adapter: RestaurantAdapter by lazy {
        RestaurantAdapter {
            try {
                // The destination is checked before navigating because an action that is not
                // defined on the current destination makes navigate throw.
                if (findNavController().currentDestination?.id == R.id.restaurantFragment) {
                    val bundle = Bundle()
                    bundle.putSerializable("name", it.name)
                    bundle.putSerializable("id", it.productId)
                    bundle.putSerializable("groupOrderId", groupOrderIdInvitation)
                    bundle.putSerializable("storeId", store?.storeId)
                    findNavController().navigate(
                        R.id.action_restaurantFragment_to_productDetailFragment,
                        bundle
                    )
                }
                // A second, separate destination id is checked because each destination has its
                // own action to product detail; at most one of the two checks can match.
                if (findNavController().currentDestination?.id == R.id.restaurantFragment2) {
                    val bundle = Bundle()
                    bundle.putSerializable("name", it.name)
                    bundle.putSerializable("id", it.productId)
                    bundle.putSerializable("groupOrderId", groupOrderIdInvitation)
                    bundle.putSerializable("storeId", store?.storeId)
                    findNavController().navigate(
                        R.id.action_restaurantFragment2_to_productDetailFragment3,
                        bundle
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    /**
     * The products observer clears and refills this same list, then notifies
     * `relatedStoreAdapter`.
     */
    var releatedStores = ArrayList<StoreModel>()
    private val relatedStoreAdapter: RelatedStoreAdapter by lazy {
        // Tapping a related store searches that store's first page. `store` changes only when the
        // response carries a store, and later paging uses whatever `store` then holds.
        RelatedStoreAdapter(releatedStores) {
            viewModel.searchProduct(
                pageIndex = 0,
                pageSize = 10,
                storeId = it.storeId,
                districtId = args.districtId,
                wardId = args.wardId
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? MainActivity)?.supportActionBar?.title = ""

        // The event holds the page index first and the search result second. Paging stops when the
        // result says `isEnd == 1` or returns fewer than 10 products, e.g. a page of 7 products
        // ends loading even if `isEnd` is 0.
        viewModel.products.observe(viewLifecycleOwner, EventObserver { response ->
            paging.isEndByManual =
                (response?.second?.isEnd == 1 || response?.second?.products!!.size < 10)
            if (response.first == 0) {
                adapter.updateData(response.second.products)
            } else {
                adapter.updateLoadMoreData(response.second.products)
            }
            paging.setLoaded()

            // A response that names a store makes it current and redraws the header with it.
            response.second.store?.let {
                store = it
                initData(it)
            }

            // The related list is rebuilt on every product response that carries one, and it
            // scrolls back to the start after each rebuild.
            response.second.relatedStores?.let { listRelatedStore ->
                try {
                    releatedStores.clear()
                    releatedStores.addAll(listRelatedStore)
                    // Mark the current store as selected in the related list
                    releatedStores.firstOrNull {
                        it.storeId == store?.storeId
                    }?.apply {
                        isSelected = true
                    }
                    requireActivity().runOnUiThread(Runnable {
                        relatedStoreAdapter.notifyDataSetChanged()
                    })
                    (rc_related_store?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        0,
                        0
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Hides the progress dialog opened before `getStoreDetail`, then renders the store and
        // loads its first product page. The owner name and delivery time are kept in
        // `AppSingleton` for use outside this fragment.
        viewModel.storeDetail.observe(viewLifecycleOwner, EventObserver {
            hideProgressDialog()
            it.store?.let {
                store = it
                initData(it)
                viewModel.searchProduct(
                    pageIndex = 0,
                    pageSize = 10,
                    query = null,
                    storeId = it.storeId,
                    districtId = args.districtId,
                    wardId = args.wardId
                )
            }
            it.ownerName?.let {
                AppSingleton.invitationName = it
            }
            it.deliveryTime?.let {
                AppSingleton.invitationTime = it
            }
        })
        // While an invitation is pending, cancelling the error dialog clears the invitation id and
        // its cart, then leaves the screen; if there is nothing to pop, the activity finishes.
        viewModel.storeDetailError.observe(viewLifecycleOwner, EventObserver {
            if (AppSingleton.groupOrderIdInvitation != null) {
                showWhiteDialog(it, cancelClick = {
                    AppSingleton.groupOrderIdInvitation = null
                    AppSingleton.cartOrderInvitation = ArrayList()
                    if (!findNavController().popBackStack()) {
                        activity?.finish()
                    }
                })
            } else {
                showWhiteDialog(it)
            }

        })
        // The badge shows the sum of all product quantities. For quantities 2 and 3 it shows "5";
        // a sum above 99, e.g. 120, shows the overflow string; an empty list or a total of 0 hides
        // it.
        cartData.observe(viewLifecycleOwner, {
            if ((it?.size ?: 0) > 0) {
                cartBadge?.visible()
                var qtyTotal: Int? = null
                it?.let {
                    qtyTotal = it.sumOf { product -> product.qty.toInt() }
                }
                qtyTotal?.let {
                    if (it > 0) {
                        cartBadge?.text = if (1 > it || 99 < it) {
                            getString(R.string.key_show_over_load_cart)
                        } else {
                            it.toString()
                        }
                    } else {
                        cartBadge?.gone()
                    }
                }
            } else {
                cartBadge?.gone()
            }
        })
        if (groupOrderIdInvitation != null) {
            // The callback is bound to the view lifecycle, so it is removed when the view is
            // destroyed and does not stay on the activity's dispatcher.
            requireActivity().onBackPressedDispatcher.addCallback(
                this@RestaurantFragment.viewLifecycleOwner
            ) {
                // Confirming clears the invitation id, name and time but leaves
                // `cartOrderInvitation` as it is, then pops back or finishes the activity.
                showWhiteDialog(
                    title = null,
                    message = "Are you sure you want to exit group order?",
                    okayClick = {
                        AppSingleton.groupOrderIdInvitation = null
                        AppSingleton.invitationName = null
                        AppSingleton.invitationTime = null
                        if (!findNavController().popBackStack()) {
                            activity?.finish()
                        }
                    },
                    cancelClick = {

                    })
            }
            // Same exit confirmation as the back button.
            fl_exit_group_order.setOnClickListener {
                showWhiteDialog(
                    title = null, message = "Are you sure you want to exit group order?",
                    okayClick = {
                        AppSingleton.groupOrderIdInvitation = null
                        AppSingleton.invitationName = null
                        AppSingleton.invitationTime = null
                        if (!findNavController().popBackStack()) {
                            activity?.finish()
                        }
                    },
                    cancelClick = {

                    })

            }
            fl_cart_local.setOnClickListener {
                // Checkout needs both a non-empty `cartData` and a visible badge. The order sent
                // is `AppSingleton.cartOrderInvitation`, not `cartData`.
                if (cartData.value?.isNotEmpty() == true && cartBadge?.visibility != View.GONE) {
                    findNavController().navigate(
                        MainGraphDirections.CheckoutAction(
                            AppSingleton.cartOrderInvitation.toTypedArray(),
                            false,
                            groupOrderId = AppSingleton.groupOrderIdInvitation
                        )
                    )
                } else {
                    BaseWhiteDialog(null,
                        getString(R.string.string_checkout_cart_empty_msg),
                        getString(R.string.string_dialog_ok),
                        null,
                        false,
                        {
                            it?.dismiss()
                        }).show(childFragmentManager, "")
                }

            }
        }
        // The location screen opens only from the `restaurantFragment` destination; from
        // `restaurantFragment2` the tap does nothing.
        ll_address.setOnClickListener {
            store?.let { store ->
                if (findNavController().currentDestination?.id == R.id.restaurantFragment) {
                    findNavController().navigate(
                        R.id.action_restaurantFragment_to_restaurantLocationFragment,
                        Bundle().apply {
                            putParcelable("storeModel", store)
                        })
                }
            }
        }
    }

    /**
     * Draws the header from a store. It builds one banner page per image URL, loads the first
     * owner avatar or a placeholder, and fills the text fields, hiding the open-time row when it
     * is empty. It needs the view to exist, since it writes to the layout's views directly.
     */
    private fun initData(store: StoreModel) {
        store.apply {
            val images = this.images
            if (!images.isNullOrEmpty()) {
                val fragments = ArrayList<TopBannerFragment>()

                images.forEach {
                    val topBannerFragment = TopBannerFragment().also { fragment ->
                        fragment.url = it
                    }
                    fragments.add(topBannerFragment)
                }

                banner_viewpager.adapter = TopBannerAdapter(childFragmentManager, fragments)
                // The limit equals the page count so every banner page stays alive, e.g. 4 images
                // give a limit of 4.
                banner_viewpager.offscreenPageLimit = fragments.size
                // Binding the dots indicator to the pager
                spring_dots_indicator.setViewPager(banner_viewpager)
            }
            // With no images the pager is hidden and its previous adapter is left unchanged.
            banner_viewpager.visibility =
                if (!images.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (this.ownerAvatar?.isNotEmpty() == true) {
                activity?.let {
                    Glide.with(it)
                        .load(this.ownerAvatar?.get(0))
                        .placeholder(R.drawable.ic_avatar_chat)
                        .into(iv_avatar)
                }
            } else {
                activity?.let {
                    Glide.with(it)
                        .load(R.drawable.ic_avatar_chat)
                        .into(iv_avatar)
                }
            }

            tv_comment.text = this.onwerComment
            tv_store_name.text = this.name
            tv_open_time.text = this.workingTime
            tv_open_time.visibility =
                if (this.workingTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            tv_address.text = this.address
            tv_description.text = this.description
        }
    }

    /**
     * Delivered on the main thread, so assigning `value` directly on the LiveData is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdate(event: CartListDataUpdateLocalEvent) {
        Timber.e("onCartUpdate Restaurant ==> ${event.data}")
        cartData.value = event.data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans onCreate to onDestroy, so cart events still update `cartData`
        // while there is no view. The badge observer is tied to the view lifecycle and will pick
        // up the latest value once a new view observes it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // `UpdateRecently` is posted before unregistering, on every destruction of this fragment.
        EventBus.getDefault().post(UpdateRecently())
        EventBus.getDefault().unregister(this)
    }
}
