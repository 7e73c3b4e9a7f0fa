/*
 * Lists the user's saved addresses from AppSingleton, and picking one asks the checkout view model
 * to change the delivery address. When changeAddressStatus reports success, the chosen address
 * becomes the only default in AppSingleton and is published as the current user address.
 * AppSingleton.isAddressChanged is then raised and the screen pops back. Errors open a dialog, and
 * the loading event toggles a progress dialog.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.feature.location.adapter.LocationAdapter
import javax.inject.Inject

class AddressFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun setDefaultAddress(address: Address) {
            // For ids 3, 5 and 7 with 5 given, default becomes 0, 1 and 0. Every entry sharing the
            // given addId is marked.
            for (add in AppSingleton.address) {
                add.isSelected = address.addId == add.addId
                add.default = if (address.addId == add.addId) 1 else 0
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the checkout_flow graph, so other destinations in that graph share this instance,
     * and viewModelFactory must be injected before first access.
     */
    private val viewModel: CheckOutViewModel by navGraphViewModels(
        R.id.checkout_flow
    ) { viewModelFactory }
    /**
     * The adapter keeps this exact list, so it is refilled in place with clear and addAll rather
     * than reassigned.
     */
    var address = ArrayList<Address>()
    var selectedAddress: Address? = null
    /**
     * Built on first use, in onViewCreated, with a reference to the address list.
     */
    private val adapter: LocationAdapter by lazy {
        LocationAdapter(address,
            action@{ it: Address ->
                selectedAddress = it
                // With a null districtId, no request is sent but selectedAddress is still updated,
                // so a later success event would apply it. Missing coordinates go out as empty
                // strings.
                it.districtId?.let { districtId ->
                    viewModel.changeDeliveryAddress(
                        selectedAddress?.addId.toString(),
                        selectedAddress?.latitude ?: "",
                        selectedAddress?.longitude ?: "",
                        districtId,
                        it.wardId ?: "",
                    )
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_address, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clears every menu item so no actions from other screens appear here.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // Only reloads while the flag is raised, and this method never resets it.
        if (AppSingleton.isAddressChanged) {
            this@AddressFragment.address.clear()
            this@AddressFragment.address.addAll(AppSingleton.address)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refilled from the singleton on every view creation, so the list matches AppSingleton
        // even when the flag is down.
        address.clear()
        address.addAll(AppSingleton.address)
        val layoutManager = LinearLayoutManager(activity)
        val rcLocation = requireView().findViewById<RecyclerView>(R.id.rc_location)
        rcLocation.layoutManager = layoutManager
        rcLocation.adapter = adapter
        val _fl_add_address = requireView().findViewById<FrameLayout>(R.id.fl_add_address)
        _fl_add_address.setOnClickListener {
            findNavController().navigate(R.id.locationAction)
        }
        viewModel.changeAddressStatus.observe(viewLifecycleOwner, EventObserver {
            // Does nothing if no row has been picked yet.
            selectedAddress?.let {
                setDefaultAddress(it)
                // Writing the shared value lets other screens in the checkout flow that observe it
                // see the new address.
                viewModel._curUserAddress.value = it

                for (add in AppSingleton.address) {
                    add.isSelected = it.addId == add.addId
                    add.default = if (it.addId == add.addId) 1 else 0
                }
                AppSingleton.isAddressChanged = true
                findNavController().popBackStack()
            }
        })
        //Show error message
        viewModel.changeAddressErrorMessage.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
            if (isLoading) showProgressDialog(false)
            else hideProgressDialog()
        })
    }
}
