/*
 * Handles a pick in the district picker. It requests that district's wards, records the district
 * and clears any chosen ward. An active zip-code address is kept only when its district id equals
 * the picked one; otherwise the zip field is emptied and the address dropped.
 */
package com.torraro.shopping.feature.authentication.accountinput

import androidx.appcompat.widget.AppCompatEditText
import com.torraro.delivery.R

class DistrictSpinnerCallback(private val fragment: AccountInputFragment) : (Int) -> Unit {

  override fun invoke(position: Int) {
    val district = fragment.registrationDistricts[position]

    district.districtId?.let { fragment.viewModel.getWards(it) }

    if (fragment.zipCodeAddress != null) {
      if (fragment.zipCodeAddress?.districtId != district.districtId) {
        try {
          fragment.requireView().findViewById<AppCompatEditText>(R.id.et_zipcode).setText("")
          fragment.zipCodeAddress = null
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }
    fragment.selectedDistrict = district
    fragment.requireView().findViewById<AppCompatEditText>(R.id.tv_district)
      .setText(district.districtName)

    if (fragment.selectedCityBlock != null) {
      fragment.selectedCityBlock = null
      fragment.requireView().findViewById<AppCompatEditText>(R.id.tv_city_block).setText("")
    }

  }
}
