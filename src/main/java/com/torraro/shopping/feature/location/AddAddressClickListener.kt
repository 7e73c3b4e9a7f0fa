/*
 * Handles clicks on the add-address form, dispatching on a fixed id against capture cast to
 * AddAddressFragment. Id 0 checks the fields listed in registrationResponse.listAddress. If all
 * pass, it builds a name-to-value map and hands it to viewModel.addAddress. Ids 1 to 3 open
 * SpinnerDialogs for area, district and ward and store the choice in fields on the fragment, which
 * the id 0 checks and map read.
 */
package com.torraro.shopping.feature.location

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.torraro.delivery.R
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.widget.SpinnerDialog
import com.torraro.shopping.feature.authentication.enum_.RegistrationName
import com.torraro.shopping.feature.authentication.model.RegistrationItem
import com.google.gson.Gson
import timber.log.Timber

class AddAddressClickListener(
    val id: Int,
    val capture: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val fragment: AddAddressFragment = (capture as AddAddressFragment)
                // With no registrationResponse loaded, the submit click is a silent no-op.
                val registrationResponse: ListRegistrationResponse = fragment.registrationResponse ?: return
                // Validation stops at the first failing item in listAddress order and shows only
                // that item's message. A null listAddress passes straight through to true.
                val isValid: Boolean = run validate@{
                    registrationResponse.listAddress?.forEach {
                        val address: RegistrationItem = it
                        if (it.name == RegistrationName.ZIPCODE.keyName) {
                            val etZipcode: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_zipcode) as AppCompatEditText
                            // Whether the zipcode passes is decided by the fragment's
                            // validateInput with the item's settings. This listener only chooses
                            // the message.
                            if (!fragment.validateInput(etZipcode, address)) {
                                fragment.showWhiteDialog(fragment.resources.getString(R.string.key_please_enter_your_zipcode))
                                return@validate false
                            }
                        } else if (it.name == RegistrationName.AREA_ID.keyName) {
                            if (fragment.selectedArea == null) {
                                // Area, district and ward must be chosen whenever listed,
                                // regardless of mandatory. The message fills
                                // string_spinner_hint_default with the item's label.
                                fragment.showWhiteDialog(String.format(fragment.resources.getString(R.string.string_spinner_hint_default), address.label))
                                return@validate false
                            }
                        } else if (it.name == RegistrationName.DISTRICT_ID.keyName) {
                            if (fragment.selectedDistrict == null) {
                                fragment.showWhiteDialog(String.format(fragment.resources.getString(R.string.string_spinner_hint_default), address.label))
                                return@validate false
                            }
                        } else if (it.name == RegistrationName.WARD_ID.keyName) {
                            if (fragment.selectedCityBlock == null) {
                                fragment.showWhiteDialog(String.format(fragment.resources.getString(R.string.string_spinner_hint_default), address.label))
                                return@validate false
                            }
                        } else if (it.name == RegistrationName.ADDRESS.keyName) {
                            val etAddress: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_address) as AppCompatEditText
                            if (!fragment.validateInput(etAddress, address)) {
                                // The item's label is filled into the key_please_enter template to
                                // name the missing field.
                                fragment.showWhiteDialog(String.format(fragment.resources.getString(R.string.key_please_enter), address.label))
                                return@validate false
                            }
                        }
                    }

                    true
                }
                if (isValid) {
                    // Keys are the item names from listAddress, so only listed fields are sent.
                    val jsonObject: HashMap<String?, String?> = hashMapOf<String?, String?>()
                    fragment.registrationResponse?.listAddress?.forEach {
                        if (it.name == RegistrationName.ZIPCODE.keyName) {
                            val etZipcode: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_zipcode) as AppCompatEditText
                            jsonObject.put(it.name, etZipcode.text.toString())
                        } else if (it.name == RegistrationName.AREA_ID.keyName) {
                            // A null selection or null id leaves that key out of the map.
                            fragment.selectedArea?.areaId?.let { name -> jsonObject.put(it.name, name) }
                        } else if (it.name == RegistrationName.DISTRICT_ID.keyName) {
                            fragment.selectedDistrict?.districtId?.let { name -> jsonObject.put(it.name, name) }
                        } else if (it.name == RegistrationName.WARD_ID.keyName) {
                            fragment.selectedCityBlock?.wardId?.let { name -> jsonObject.put(it.name, name) }
                        } else if (it.name == RegistrationName.ADDRESS.keyName) {
                            val etAddress: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_address) as AppCompatEditText
                            jsonObject.put(it.name, etAddress.text.toString())
                        }
                    }

                    // The whole map, values included, is written to the debug log.
                    Timber.d("Result ==> ${Gson().toJson(jsonObject)}")
                    // The cast to Map<String, String> is unchecked. Every value put above is a
                    // non-null String except where a text field's value is used directly.
                    fragment.viewModel.addAddress(jsonObject as Map<String, String>)
                }
            }
            1 -> {
                val fragment: AddAddressFragment = (capture as AddAddressFragment)
                // map builds an ArrayList, which the cast relies on. The chosen position
                // indexes registrationAreas.
                SpinnerDialog(fragment.registrationAreas.map {
                    it.name.orEmpty()
                } as ArrayList<String>, object : (Int) -> Unit {
                    override fun invoke(position: Int) {
                        fragment.selectedArea = fragment.registrationAreas[position]
                        fragment.requireView().findViewById<View>(R.id.tv_area).apply {
                            visibility = View.VISIBLE
                            (this as TextView).text = fragment.registrationAreas[position].name
                        }

                    }

                    fun onCancel() {
                        Unit
                    }

                }).show(fragment.childFragmentManager, "AreaSpinner")
            }
            // The district names are built with map and orEmpty, so the list keeps one entry per
            // district and the chosen position matches registrationDistricts.
            2 -> {
                val fragment: AddAddressFragment = (capture as AddAddressFragment)
                val names: ArrayList<String> = fragment.registrationDistricts.map {
                    it.districtName.orEmpty()
                } as ArrayList<String>
                if (names.isNotEmpty()) {
                    SpinnerDialog(names, object : (Int) -> Unit {
                        override fun invoke(position: Int) {
                            fragment.selectedDistrict = fragment.registrationDistricts[position]
                            fragment.requireView().findViewById<View>(R.id.tv_district).apply {
                                visibility = View.VISIBLE
                                (this as TextView).text = fragment.registrationDistricts[position].districtName
                            }

                            // Clearing the ward here means a ward picked under the previous
                            // district cannot be submitted with the new one. Validation then asks
                            // for a ward again.
                            fragment.selectedCityBlock = null
                            fragment.requireView().findViewById<View>(R.id.tv_city_block).apply {
                                visibility = View.GONE
                                (this as TextView).text = ""
                            }

                        }

                        fun onCancel() {
                            Unit
                        }

                    }).show(fragment.childFragmentManager, "DistrictSpinner")
                } else {
                    // With no districts loaded, a message is shown instead of an empty dialog.
                    fragment.showWhiteDialog(fragment.resources.getString(R.string.string_user_address_area_request))
                }
            }
            3 -> {
                val fragment: AddAddressFragment = (capture as AddAddressFragment)
                // orEmpty keeps a blank entry for a ward with no name, so the position still
                // indexes registrationCityBlocks.
                val names: ArrayList<String> = fragment.registrationCityBlocks.map {
                    it.wardName.orEmpty()
                } as ArrayList<String>
                if (names.isNotEmpty()) {
                    SpinnerDialog(names, object : (Int) -> Unit {
                        override fun invoke(position: Int) {
                            fragment.selectedCityBlock = fragment.registrationCityBlocks[position]
                            fragment.requireView().findViewById<View>(R.id.tv_city_block).apply {
                                visibility = View.VISIBLE
                                (this as TextView).text = fragment.registrationCityBlocks[position].wardName
                            }

                        }

                        fun onCancel() {
                            Unit
                        }

                    }).show(fragment.childFragmentManager, "WardSpinner")
                } else {
                    // With no wards loaded, the string_user_address_district_request message is
                    // shown.
                    fragment.showWhiteDialog(fragment.resources.getString(R.string.string_user_address_district_request))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
