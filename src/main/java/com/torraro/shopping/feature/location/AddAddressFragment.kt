/*
 * Drives the add-address screen: it loads the server's address field rules and area list, and it
 * fills area, district and ward either from a zip code lookup or from three cascading pickers. The
 * view model does the loading. Its results come back through LiveData observers that write into
 * this fragment's public lists and selection fields. The spinner listener classes read and reset
 * those same fields when the user picks an entry. A zip lookup first sets zipCodeAddress and then
 * requests districts and wards, so the observers can preselect the entries whose ids match that
 * address.
 */
package com.torraro.shopping.feature.location

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.address.AddressDistrict
import com.torraro.shopping.core.data.source.local.entity.address.AddressWard
import com.torraro.shopping.core.widget.SpinnerDialog
import com.torraro.shopping.feature.authentication.enum_.RegistrationName
import com.torraro.shopping.feature.authentication.model.RegistrationArea
import com.torraro.shopping.feature.authentication.model.RegistrationItem
import com.torraro.shopping.feature.location.adapter.LocationAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.bottom_sheet_zipcode_address.view.*
import kotlinx.android.synthetic.main.fragment_location.*
import org.greenrobot.eventbus.EventBus

class AddAddressFragment : LazyFragment() {

    /**
     * The viewModels factory lambda reads this only on first access to viewModel, in onCreate, so
     * injection must have run before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LocationViewModel by viewModels { viewModelFactory }
    /**
     * Last registration response; kept so the finish button's listener can read the field rules.
     */
    var registrationResponse: ListRegistrationResponse? = null
    var selectedArea: RegistrationArea? = null
    var selectedDistrict: AddressDistrict? = null
    var selectedCityBlock: AddressWard? = null
    /**
     * Picker sources, each replaced when the view model delivers a new list; the selected* fields
     * point into them.
     */
    var registrationAreas = arrayListOf<RegistrationArea>()
    var registrationDistricts = arrayListOf<AddressDistrict>()
    var registrationCityBlocks = arrayListOf<AddressWard>()

    var addressBottomSheetDialog: BottomSheetDialog? = null
    var adapter: LocationAdapter? = null
    var zipCode: String? = null
    /**
     * Address picked from a zip code result; the spinner listeners clear it when the user picks an
     * area, or a district or ward that does not match it.
     */
    var zipCodeAddress: Address? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Starts loading before the view exists; the result is handled by the
        // listRegistrationStatus observer set up in onActivityCreated.
        viewModel.listRegistration()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_location, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        et_zipcode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirrors the field on every change, so clearing the text from a spinner listener
                // also resets zipCode to an empty string.
                zipCode = et_zipcode.text.toString()
            }
        })

        et_zipcode.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                et_zipcode.clearFocus()
                hideKeyboard()
                // A null or blank zip code skips the search; returning true consumes the action in
                // both cases.
                zipCode.takeIf { !it.isNullOrBlank() }?.let {
                    viewModel.searchByZipCode(it)
                }
                return true
            }
        })

        viewModel.listRegistrationStatus.observe(viewLifecycleOwner, EventObserver {
            registrationResponse = it
            // A null listAddress is treated as empty, and items whose name matches none of the
            // five keys get no hint.
            for (value in it.listAddress ?: listOf()) {
                when {
                    value.name == RegistrationName.ZIPCODE.keyName -> {
                        setHint(et_zipcode, value)
                    }
                    value.name == RegistrationName.AREA_ID.keyName -> {
                        setHint(tv_area, value)
                    }
                    value.name == RegistrationName.DISTRICT_ID.keyName -> {
                        setHint(tv_district, value)
                    }
                    value.name == RegistrationName.WARD_ID.keyName -> {
                        setHint(tv_city_block, value)
                    }
                    value.name == RegistrationName.ADDRESS.keyName -> {
                        setHint(et_address, value)
                    }
                }
            }
            // The areas are replaced only when the new list is non-empty, so an empty or null list
            // keeps the previous areas.
            if (!it.listArea.isNullOrEmpty()) {
                registrationAreas.clear()
                registrationAreas.addAll(it.listArea)
            }
        })
        viewModel.getDistrictStatus.observe(viewLifecycleOwner, EventObserver {
            registrationDistricts.clear()
            registrationDistricts.addAll(it.districts)
            // Preselects the district matching the zip address's districtId, or null if none
            // matches; without a zip address the selection is left as is.
            zipCodeAddress?.let { value ->
                selectedDistrict = registrationDistricts.find { district ->
                    district.districtId == value.districtId
                }
            }
        })
        viewModel.getWardStatus.observe(viewLifecycleOwner, EventObserver {
            registrationCityBlocks.clear()
            registrationCityBlocks.addAll(it.wards)
            // Same matching for wards, by wardId against the zip address.
            zipCodeAddress?.let { value ->
                selectedCityBlock = registrationCityBlocks.find { ward ->
                    ward.wardId == value.wardId
                }
            }
        })
        viewModel.zipCodeResult.observe(viewLifecycleOwner, EventObserver {
            it.getAddress().let { addresses ->
                addressBottomSheetDialog?.dismiss()
                addressBottomSheetDialog = activity?.let { activity ->
                    BottomSheetDialog(
                        activity
                    )
                }
                val view = layoutInflater.inflate(R.layout.bottom_sheet_zipcode_address, null)
                val recyclerView = view.rc_address
                adapter = LocationAdapter(addresses) { address ->
                    addressBottomSheetDialog?.dismiss()
                    et_zipcode.clearFocus()
                    try {
                        // Set before the district and ward requests so their observers can match
                        // ids against it; the district and ward labels come from the address's own
                        // names without waiting for those lists.
                        zipCodeAddress = address
                        selectedArea = registrationAreas.find { area ->
                            area.areaId == address.areaId
                        }
                        tv_area.text = selectedArea?.name
                        address.areaId?.let { areaId -> viewModel.getDistrict(areaId) }
                        address.districtId?.let { districtId -> viewModel.getWards(districtId) }
                        tv_district.text = zipCodeAddress?.disNamed
                        tv_city_block.text = zipCodeAddress?.wardNamed
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = adapter
                view.lb_close.setOnClickListener {
                    addressBottomSheetDialog?.dismiss()
                }
                addressBottomSheetDialog?.setContentView(view)
                addressBottomSheetDialog?.show()

            }
        })
        // Validates the fields the server listed, then saves the address.
        btn_finish.setOnClickListener(AddAddressClickListener(0, this))
        fl_area.setOnClickListener {
            if (registrationAreas.isNotEmpty()) {
                // A picker opens only with two or more entries, so with one area or none, tapping
                // does nothing.
                if (registrationAreas.size > 1) {
                    SpinnerDialog(registrationAreas.map { area ->
                        area.name.orEmpty()
                    }, AreaSpinnerListener(this@AddAddressFragment)).show(childFragmentManager, "AreaSpinner")
                }
            }
        }
        fl_district.setOnClickListener {
            // Re-requests districts for the current area when a district is selected but the list
            // is empty; with no selected area the request gets an empty id.
            if (selectedDistrict != null && registrationDistricts.isEmpty()) {
                registrationDistricts = arrayListOf()
                viewModel.getDistrict(selectedArea?.areaId.orEmpty())
            }
            if (registrationDistricts.isNotEmpty()) {
                if (registrationDistricts.size > 1) {
                    SpinnerDialog(registrationDistricts.map { district ->
                        district.districtName.orEmpty()
                    }, DistrictSpinnerListener(this@AddAddressFragment)).show(childFragmentManager, "DistrictSpinner")
                }
            }
        }
        fl_city_block.setOnClickListener {
            if (registrationCityBlocks.isNotEmpty()) {
                if (registrationCityBlocks.size > 1) {
                    SpinnerDialog(registrationCityBlocks.map { cityBlock ->
                        cityBlock.wardName.orEmpty()
                    }, WardSpinnerListener(this@AddAddressFragment)).show(childFragmentManager, "WardSpinner")
                }
            }
        }

        viewModel.updateAddressSuccess.observe(viewLifecycleOwner, EventObserver {
            // Puts the saved address first and drops any older entry with the same addId. For
            // example, [A, B, C] with a saved B' sharing B's id becomes [B', A, C].
            it.address?.let { address ->
                val addressList = arrayListOf<Address>()
                addressList.add(address)
                addressList.addAll(AppSingleton.address.filter { a ->
                    a.addId != address.addId
                })
                AppSingleton.address = addressList
                EventBus.getDefault().post(AddressUpdateEvent())
            }
            // Set even when the response carries no address, before leaving the screen.
            AppSingleton.isAddressChanged = true
            findNavController().popBackStack()
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)

        })
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showProgressDialog(false)
            } else {
                hideProgressDialog()
            }
        })
    }

    /**
     * Example: label "Zip" with mandatory "1" gives the hint "Zip (*)"; a null or blank label
     * leaves the existing hint.
     */
    fun setHint(editText: EditText?, item: RegistrationItem) {
        item.label.takeIf { !it.isNullOrBlank() }?.let {
            if (item.mandatory == "1") {
                editText?.hint = item.label + " (*)"
            } else {
                editText?.hint = item.label
            }
        }
    }

    /**
     * Only the string "1" marks a field mandatory, and any other value, null included, counts as
     * optional. It returns false only for a mandatory field whose text is empty or whitespace.
     */
    fun validateInput(editText: EditText, item: RegistrationItem): Boolean {
        if (item.mandatory == "1" && editText.text.toString().isBlank()) {
            return false
        }
        return true
    }

    /**
     * Calls with et_ fields resolve to the EditText overload and calls with tv_ fields to this
     * one; both behave the same.
     */
    fun setHint(textView: TextView?, item: RegistrationItem) {
        item.label.takeIf { !it.isNullOrBlank() }?.let {
            if (item.mandatory == "1") {
                textView?.hint = item.label + " (*)"
            } else {
                textView?.hint = item.label
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Leaves this screen with no menu items; the callback runs because onCreate calls
        // setHasOptionsMenu(true).
        menu.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
