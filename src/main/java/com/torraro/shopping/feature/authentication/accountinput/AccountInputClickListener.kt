/*
 * Handles clicks on the registration form, dispatching on a fixed id against capture cast to
 * AccountInputFragment. Id 0 checks the form against the fields listed in the fragment's
 * registrationResponse. If every check passes, it builds a map of field name to entered value and
 * passes it to viewModel.checkEmail. Ids 1 to 3 open a SpinnerDialog for area, district or ward.
 * Each choice is stored in selectedArea, selectedDistrict or selectedCityBlock, which the id 0
 * checks and the submitted map both read, so a choice must be made before submitting.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.torraro.delivery.R
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.Base64Encoder
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.SpinnerDialog
import com.torraro.shopping.feature.authentication.enum_.RegistrationName
import com.torraro.shopping.feature.authentication.model.RegistrationItem
import com.google.gson.Gson
import timber.log.Timber

/**
 * id selects the branch in onClick and throws NullPointerException for values outside 0 to 3.
 * capture is cast to AccountInputFragment in every branch.
 */
class AccountInputClickListener(
    val id: Int,
    val capture: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val fragment: AccountInputFragment = (capture as AccountInputFragment)
                // Without a loaded registrationResponse the submit click does nothing: no message
                // is shown and nothing is sent.
                val registrationResponse: ListRegistrationResponse = fragment.registrationResponse ?: return
                // The labelled run stops at the first failed check. It shows that one message and
                // yields false, so the user sees one error per click. Checks run in this order:
                // profile items in list order, then address items in list order, then the terms
                // checkbox.
                val isValid: Boolean = run validate@{
                    // Items whose name matches none of the handled names are skipped. An absent
                    // listProfile skips all profile checks.
                    registrationResponse.listProfile?.forEach {
                        val profile: RegistrationItem = it
                        if (it.name == RegistrationName.EMAIL.keyName) {
                            val etEmail: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_email) as AppCompatEditText
                            // The text checks apply only when mandatory is exactly the string "1".
                            // Any other value, including null, lets the field through unchecked.
                            if (profile.mandatory == "1") {
                                val email: String = etEmail.text.toString()
                                // A blank email gets its own message. A non-blank one must also
                                // match Android's EMAIL_ADDRESS pattern, so "a@b" is rejected with
                                // the format message.
                                if (email.isBlank()) {
                                    fragment.showWhiteDialog(fragment.resources.getString(R.string.please_enter_your_email))
                                    return@validate false
                                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                    fragment.showWhiteDialog(fragment.resources.getString(R.string.your_email_is_incorrect_format))
                                    return@validate false
                                }
                            }
                        } else {
                            if (it.name == RegistrationName.PASSWORD.keyName) {
                                val passwordValue: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_password) as AppCompatEditText
                                val confirmPasswordValue: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_password_confirm) as AppCompatEditText
                                if (profile.mandatory == "1") {
                                    val password: String = passwordValue.text.toString()
                                    val confirmPassword: String = confirmPasswordValue.text.toString()
                                    // The strength rule from StringUtils.isPassValid is checked
                                    // before the match. A weak password reports that error even
                                    // when the confirmation differs.
                                    if (!StringUtils.isPassValid(password)) {
                                        fragment.showWhiteDialog(fragment.resources.getString(R.string.key_password_invalid))
                                        return@validate false
                                    } else if (password != confirmPassword) {
                                        fragment.showWhiteDialog(fragment.resources.getString(R.string.key_confirm_password_mismatched))
                                        return@validate false
                                    }
                                }
                            } else {
                                if (it.name == RegistrationName.FULL_NAME.keyName) {
                                    val etFullName: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_name) as AppCompatEditText
                                    // A value of only spaces counts as empty, because isBlank is
                                    // true for it.
                                    if (profile.mandatory == "1" && etFullName.text.toString().isBlank()) {
                                        fragment.showWhiteDialog(String.format(fragment.resources.getString(R.string.key_please_enter, profile.label)))
                                        return@validate false
                                    }
                                } else {
                                    if (it.name == RegistrationName.PHONE_NUMBER.keyName) {
                                        val etPhone: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_phone) as AppCompatEditText
                                        if (profile.mandatory == "1" && etPhone.text.toString().isBlank()) {
                                            fragment.showWhiteDialog(fragment.resources.getString(R.string.key_please_enter_your_phone_number))
                                            return@validate false
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Unlike the text fields, area, district and ward must be chosen whenever they
                    // appear in listAddress, whatever their mandatory value. Their message fills
                    // string_spinner_hint_default with the item's label.
                    registrationResponse.listAddress?.forEach {
                        val address: RegistrationItem = it
                        if (it.name == RegistrationName.ZIPCODE.keyName) {
                            val etZipcode: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_zipcode) as AppCompatEditText
                            if (address.mandatory == "1" && etZipcode.text.toString().isBlank()) {
                                fragment.showWhiteDialog(fragment.resources.getString(R.string.key_please_enter_your_zipcode))
                                return@validate false
                            }
                        } else if (it.name == RegistrationName.AREA_ID.keyName) {
                            if (fragment.selectedArea == null) {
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
                            if (address.mandatory == "1" && etAddress.text.toString().isBlank()) {
                                fragment.showWhiteDialog(String.format(fragment.resources.getString(R.string.key_please_enter, address.label)))
                                return@validate false
                            }
                        }
                    }

                    // The terms checkbox is always required, even when both lists are absent. In
                    // that case it is the only check made.
                    val cbCondition: CheckBox = fragment.requireView().findViewById<View?>(R.id.cb_term_condition) as CheckBox
                    if (!cbCondition.isChecked) {
                        fragment.showWhiteDialog(fragment.resources.getString(R.string.string_accept_term_and_conditions))
                        return@validate false
                    }
                    true
                }
                // Only the field names that appear in the lists become keys. A form whose lists
                // hold only EMAIL and PASSWORD sends a two-key map.
                if (isValid) {
                    val jsonObject: HashMap<String?, String?> = hashMapOf<String?, String?>()
                    fragment.registrationResponse?.listProfile?.forEach {
                        if (it.name == RegistrationName.EMAIL.keyName) {
                            val etEmail: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_email) as AppCompatEditText
                            jsonObject.put(it.name, etEmail.text.toString())
                        } else if (it.name == RegistrationName.PASSWORD.keyName) {
                            val etPassword: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_password) as AppCompatEditText
                            // The password is SHA-256 hashed and then passed to Base64Encoder with
                            // a key. The key comes from the stored pref.encryptKey, falling back
                            // to AppSingleton.encryptedPrivateKey when that is null.
                            var hashPass: String = StringUtils.stringSHA256Hash(etPassword.text.toString())
                            jsonObject.put(it.name, Base64Encoder.base64Encoder(hashPass, fragment.viewModel.pref.encryptKey ?: AppSingleton.encryptedPrivateKey))
                        } else if (it.name == RegistrationName.FULL_NAME.keyName) {
                            val etName: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_name) as AppCompatEditText
                            jsonObject.put(it.name, etName.text.toString())
                        } else if (it.name == RegistrationName.PHONE_NUMBER.keyName) {
                            val etPhone: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_phone) as AppCompatEditText
                            jsonObject.put(it.name, etPhone.text.toString())
                        }
                    }

                    fragment.registrationResponse?.listAddress?.forEach {
                        if (it.name == RegistrationName.ZIPCODE.keyName) {
                            val etZipcode: AppCompatEditText = fragment.requireView().findViewById<View?>(R.id.et_zipcode) as AppCompatEditText
                            jsonObject.put(it.name, etZipcode.text.toString())
                        } else if (it.name == RegistrationName.AREA_ID.keyName) {
                            // A selection whose id is null adds no entry, so the key is left out
                            // of the map rather than sent empty.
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

                    // Only the keys are logged, the values hold the encoded password
                    Timber.d("Result ==> ${Gson().toJson(jsonObject.keys)}")
                    // The cast to Map<String, Any> is unchecked. All keys and values here come
                    // from the loops above.
                    fragment.viewModel.checkEmail(jsonObject as Map<String, Any>)
                }
            }
            1 -> {
                val fragment: AccountInputFragment = (capture as AccountInputFragment)
                // The chosen position is used as an index into registrationAreas. The area's name
                // is shown in tv_area, which is made visible.
                SpinnerDialog(fragment.registrationAreas.mapNotNull {
                    it.name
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
            // The district list comes from registrationDistricts on the fragment. When it holds no
            // named districts, the click only shows a message.
            2 -> {
                val fragment: AccountInputFragment = (capture as AccountInputFragment)
                val names: ArrayList<String> = fragment.registrationDistricts.mapNotNull {
                    it.districtName
                } as ArrayList<String>
                if (names.isNotEmpty()) {
                    SpinnerDialog(names, object : (Int) -> Unit {
                        override fun invoke(position: Int) {
                            fragment.selectedDistrict = fragment.registrationDistricts[position]
                            fragment.requireView().findViewById<View>(R.id.tv_district).apply {
                                visibility = View.VISIBLE
                                (this as TextView).text = fragment.registrationDistricts[position].districtName
                            }

                            // Choosing a district hides the ward label and clears its text.
                            // selectedCityBlock itself keeps its earlier value.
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
                    // An empty district list shows the string_user_address_area_request message
                    // instead of a dialog.
                    fragment.showWhiteDialog(fragment.resources.getString(R.string.string_user_address_area_request))
                }
            }
            3 -> {
                val fragment: AccountInputFragment = (capture as AccountInputFragment)
                // The position picked in the ward dialog indexes registrationCityBlocks, and the
                // ward's name is shown in tv_city_block.
                val names: ArrayList<String> = fragment.registrationCityBlocks.mapNotNull {
                    it.wardName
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
                    // An empty ward list shows the string_user_address_district_request message
                    // instead of a dialog.
                    fragment.showWhiteDialog(fragment.resources.getString(R.string.string_user_address_district_request))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
