/*
 * Handles a pick in the area picker, where the index is a position in registrationAreas because
 * the picker's names were mapped from that list in order. It requests the area's districts, drops
 * any zip code result, and clears the district and ward picks below it.
 */
package com.torraro.shopping.feature.location

import kotlinx.android.synthetic.main.fragment_location.*

class AreaSpinnerListener(private val fragment: AddAddressFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val area = fragment.registrationAreas[index]
        area.areaId?.let {
            fragment.viewModel.getDistrict(it)
        }
        fragment.selectedArea = area
        fragment.zipCodeAddress?.let {
            fragment.apply {
                try {
                    et_zipcode.setText("")
                    zipCodeAddress = null
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
        }
        fragment.tv_area.text = area.name
        fragment.selectedDistrict?.let {
            fragment.apply {
                selectedDistrict = null
                tv_district.text = ""
            }
        }
        fragment.selectedCityBlock?.let {
            fragment.apply {
                selectedCityBlock = null
                tv_city_block.text = ""
            }
        }
        // The ward picker stays empty until a district is picked and its wards arrive.
        fragment.registrationCityBlocks = arrayListOf()
    }
}
