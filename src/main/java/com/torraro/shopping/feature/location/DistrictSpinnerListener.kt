/*
 * Handles a pick in the district picker: it requests that district's wards and clears the ward
 * pick. The zip code and its address are cleared only when the zip address names a different
 * district, so picking the district the zip lookup already chose keeps them.
 */
package com.torraro.shopping.feature.location

import kotlinx.android.synthetic.main.fragment_location.*

class DistrictSpinnerListener(private val fragment: AddAddressFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val district = fragment.registrationDistricts[index]
        district.districtId?.let {
            fragment.viewModel.getWards(it)
        }
        if (fragment.zipCodeAddress != null) {
            if (fragment.zipCodeAddress!!.districtId != district.districtId) {
                fragment.apply {
                    try {
                        et_zipcode.setText("")
                        zipCodeAddress = null
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }
            }
        }
        fragment.selectedDistrict = district
        fragment.tv_district.text = district.districtName
        fragment.selectedCityBlock?.let {
            fragment.apply {
                selectedCityBlock = null
                tv_city_block.text = ""
            }
        }
    }
}
