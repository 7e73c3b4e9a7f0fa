/*
 * Shows a two-column grid of categories for the current address and sends a tapped category to a
 * product list, a store screen, or, after the user confirms, an external link. The view model
 * supplies loading state, categories and the current address as LiveData. The fragment asks it for
 * categories in onFragmentResumeFirst, on pull-to-refresh, when an address is picked in the bottom
 * sheet, and when an UpdateCurrentAddressEvent arrives. The categories list is shared by the
 * adapter and the categories observer. EventBus registration runs from onCreate to onDestroy,
 * while the address sheet is dismissed and dropped in onDestroyView.
 */
package com.torraro.shopping.feature.store.category

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.event.UpdateCurrentAddressEvent
import com.torraro.shopping.core.widget.GridSpaceDecoration
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.feature.categories.adapter.CategoryAdapter
import com.torraro.shopping.feature.categories.model.CategoryItem
import com.torraro.shopping.feature.checkout.AddressFragment
import com.torraro.shopping.feature.location.adapter.LocationAdapter
import com.torraro.shopping.feature.store.model.DeliveryType
import com.torraro.shopping.feature.store.model.StoreModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryFragment : LazyFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Refilled from AppSingleton.address each time the address sheet opens, and handed to the
     * LocationAdapter built for that sheet.
     */
    private var registeredAddress = arrayListOf<Address>()
    private var adapter: LocationAdapter? = null

    /**
     * The adapter holds this list by reference. The categories observer clears and appends to it
     * in place, then notifies the adapter, so assigning a new list here would leave the adapter
     * showing the old one.
     */
    private val categories = arrayListOf<CategoryItem>()

    private val viewModel: CategoryViewModel by viewModels { viewModelFactory }
    private var addressBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Created on first access in onViewCreated and kept for the fragment's life, so a recreated
     * view reattaches the same adapter and the same categories list.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(categories) {
            try {
                val dynamicLink = it.externalLink

                // The first branch runs when the current destination is categoryFragment or the
                // item has a link. Otherwise the home actions are used. For example, on
                // homeFragment an item with a link still gets the confirmation dialog, while an
                // item without one goes to the else branch.
                if (findNavController().currentDestination?.id == R.id.categoryFragment || !dynamicLink.isNullOrBlank()) {
                    if (dynamicLink.isNullOrBlank()) {
                        val storeId = it.defaultStoreLocationId

                        // A null or empty defaultStoreLocationId opens the product list for the
                        // category. Any other value opens the store screen with a StoreModel that
                        // carries only that location id. District and ward come from the current
                        // address and may be null.
                        if (storeId == null || storeId.isEmpty()) {
                            findNavController().navigate(
                                R.id.action_categoryFragment_to_productsFragment,
                                bundleOf(
                                    "categoryId" to it.id,
                                    "districtId" to viewModel.address.value?.districtId,
                                    "wardId" to viewModel.address.value?.wardId,
                                )
                            )
                        } else {
                            val store = StoreModel(
                                defaultLocationId = it.defaultStoreLocationId,
                            )

                            findNavController().navigate(
                                R.id.action_categoryFragment_to_restaurantFragment,
                                bundleOf("groupIdInvitation" to null, "store" to store,
                                    "districtId" to viewModel.address.value?.districtId,
                                    "wardId" to viewModel.address.value?.wardId)
                            )
                        }
                    } else {
                        // External links are only opened after the user confirms
                        showWhiteDialog(
                            message = this@CategoryFragment.resources.getString(R.string.the_below_link_will_direct_you_to_the_third_party_site),
                            closeText = this@CategoryFragment.resources.getString(R.string.key_no),
                            okText = this@CategoryFragment.resources.getString(R.string.key_yes),
                            cancelClick = {

                            },
                            okayClick = {
                                try {
                                    if (!TextUtils.isEmpty(dynamicLink)) {
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(dynamicLink)
                                        )
                                        // If no installed app handles the URI, startActivity
                                        // throws; the catch below prints it and nothing opens.
                                        startActivity(intent)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        )
                    }
                } else {
                    // Same product-or-store choice as above, but using the homeFragment actions.
                    val storeId = it.defaultStoreLocationId

                    if (storeId == null || storeId.isEmpty()) {
                        findNavController().navigate(
                            R.id.action_homeFragment_to_productsFragment,
                            bundleOf(
                                "categoryId" to it.id,
                                "districtId" to viewModel.address.value?.districtId,
                                "wardId" to viewModel.address.value?.wardId,
                            )
                        )
                    } else {
                        val store = StoreModel(
                            defaultLocationId = it.defaultStoreLocationId,
                        )

                        findNavController().navigate(
                            R.id.action_homeFragment_to_restaurantFragment,
                            bundleOf("groupIdInvitation" to null, "store" to store,
                                "districtId" to viewModel.address.value?.districtId,
                                "wardId" to viewModel.address.value?.wardId)
                        )
                    }
                }
            } catch (e: Exception) {
                // If navigation throws, for example because an action is not valid from the
                // current destination, the exception is printed and the tap does nothing.
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the subscriber is sticky, a pending UpdateCurrentAddressEvent is delivered here,
        // before any view exists. That is why the handler only touches the view model.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onFragmentResumeFirst() {
        // Uses whatever address the view model holds at this moment; with no address yet, null
        // district and ward ids are passed.
        viewModel.getCategories(viewModel.address.value?.districtId, viewModel.address.value?.wardId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Read once per view creation: if AppSingleton.deliveryType equals the take-out type, the
        // address row is hidden, otherwise it is shown.
        requireView().findViewById<LinearLayout>(R.id.ll_address).visibility =
            if (AppSingleton.deliveryType == DeliveryType.TAKE_OUT.type) {
                View.GONE
            } else {
                View.VISIBLE
            }


        requireView().findViewById<RecyclerView>(R.id.rc_category).layoutManager =
            GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.rc_category).adapter = categoryAdapter

        // Each view creation has a new RecyclerView, so this decoration is added once per view and
        // does not stack.
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.df_recycle_decoration_10dp)
        requireView().findViewById<RecyclerView>(R.id.rc_category)
            .addItemDecoration(GridSpaceDecoration(spacingInPixels, 2))

        requireView().findViewById<SwipeRefreshLayout>(R.id.container)
            .setOnRefreshListener {
                viewModel.getCategories(viewModel.address.value?.districtId, viewModel.address.value?.wardId)
            }

        requireView().findViewById<SwipeRefreshLayout>(R.id.container)
            .setColorSchemeColors(
                resources.getColor(R.color.colorPrimary)
            )

        // Shows the loading overlay while the emitted value is true and hides it when false.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<FrameLayout>(R.id.loading).visibility =
                if (it) View.VISIBLE else View.GONE
        })

        // Each emission is a pair. When the first value is 0, the list is cleared before
        // appending; any other value appends. Example: first = 0 with 6 categories leaves 6 items,
        // then first = 1 with 4 more gives 10. A null or empty result leaves the list as it is,
        // but the refresh spinner still stops. Null entries are filtered out before adding.
        viewModel.categories.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<SwipeRefreshLayout>(R.id.container).isRefreshing = false
            if (it.second?.categories?.isNotEmpty() == true) {
                if (it.first == 0) {
                    categories.clear()
                }

                categories.addAll(it.second!!.categories!!.filterNotNull())
                categoryAdapter.notifyDataSetChanged()
            }

            // An address sent back with the categories replaces the current one only when its
            // address text is non-blank.
            val address = it.second?.address
            if (address != null && !address.address.isNullOrBlank()) {
                viewModel.updateCurrentAddress(address)
            }
        })

        // Observed with the view lifecycle as owner, so this only fires while the view exists.
        viewModel.address.observe(viewLifecycleOwner) {
            // Uses the nullable view with safe calls, so nothing happens if the view or text field
            // is missing.
            view?.findViewById<TextView>(R.id.tv_address)?.text = it?.address
        }

        requireView().findViewById<LinearLayout>(R.id.ll_address).setOnClickListener {

            // Chooses the zip-code search action that matches the current destination. On any
            // other destination it only closes the sheet.
            val zipCodeClick = {
                if (findNavController().currentDestination?.id == R.id.categoryFragment) {
                    findNavController().navigate(
                        R.id.action_categoryFragment_to_searchByZipCodeFragment,
                        bundleOf("isBack" to true)
                    )
                } else if (findNavController().currentDestination?.id == R.id.homeFragment) {
                    findNavController().navigate(
                        R.id.action_homeFragment_to_searchByZipCodeFragment,
                        bundleOf("isBack" to true)
                    )
                }
                addressBottomSheetDialog?.dismiss()
            }
            // Closes any sheet still open from an earlier tap before building a new one.
            addressBottomSheetDialog?.dismiss()

            // Stays null when the fragment has no activity; the safe calls below then skip setting
            // content and showing.
            addressBottomSheetDialog =
                if (activity != null) BottomSheetDialog(requireActivity()) else null

            val view = layoutInflater.inflate(R.layout.bottom_sheet_address, null, false)

            val rcAddress = view.findViewById<RecyclerView>(R.id.rc_address)

            // Takes a fresh copy of the saved addresses each time the sheet opens, so changes made
            // elsewhere appear the next time.
            registeredAddress.clear()
            registeredAddress.addAll(AppSingleton.address)
            // Picking an address drops the sticky event, updates the view model, reloads
            // categories for the new district and ward, stores the choice through
            // AddressFragment.setDefaultAddress, and closes the sheet.
            adapter = LocationAdapter(registeredAddress) {
                // A zip code's address kept for the next category screen gives way to this choice.
                EventBus.getDefault().removeStickyEvent(UpdateCurrentAddressEvent::class.java)
                viewModel.updateCurrentAddress(it)
                viewModel.getCategories(it.districtId, it.wardId)
                AddressFragment.setDefaultAddress(it)
                addressBottomSheetDialog?.dismiss()
            }
            rcAddress.layoutManager = LinearLayoutManager(activity)
            rcAddress.adapter = adapter

            view.findViewById<LinearLayout>(R.id.ll_search_by_zip_code)
                .setOnClickListener { zipCodeClick() }

            view.findViewById<LoadingButton>(R.id.lb_close).setOnClickListener {
                addressBottomSheetDialog?.dismiss()
            }

            addressBottomSheetDialog?.setContentView(view)
            addressBottomSheetDialog?.show()
        }
    }

    /**
     * Delivered on the main thread because it updates the view model's address and starts a
     * category reload. It can arrive while the view is destroyed, since registration follows
     * onCreate/onDestroy. Sticky: a zip code picked on the way to this screen arrives at register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun updateCurrentAddressEvent(event: UpdateCurrentAddressEvent) {
        // The address is set before the reload, and the reload uses the event's district and ward
        // ids directly rather than reading them back from the view model.
        viewModel.updateCurrentAddress(event.address)
        viewModel.getCategories(event.address.districtId, event.address.wardId)
    }

    override fun onDestroyView() {
        // Closes the sheet together with the view and clears the reference, so the next tap on the
        // address row builds a new dialog.
        addressBottomSheetDialog?.dismiss()
        addressBottomSheetDialog = null
        super.onDestroyView()
    }
}
