/*
 * Handles a pick in the area picker. It requests that area's districts, records the area and
 * resets everything below it, because the old district and ward do not belong to the new area.
 */
package com.torraro.shopping.feature.authentication.accountinput

import androidx.appcompat.widget.AppCompatEditText
import com.torraro.delivery.R

class AreaSpinnerCallback(private val fragment: AccountInputFragment) : (Int) -> Unit {

  override fun invoke(position: Int) {
    val area = fragment.registrationAreas[position]
    area.areaId?.let { fragment.viewModel.getDistrict(it) }

    fragment.selectedArea = area

    // Any active zip address is dropped. Emptying the field also sets zipCode to empty through the
    // fragment's text watcher.
    if (fragment.zipCodeAddress != null) {
      try {
        fragment.requireView().findViewById<AppCompatEditText>(R.id.et_zipcode).setText("")
        fragment.zipCodeAddress = null
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }

    fragment.requireView().findViewById<AppCompatEditText>(R.id.tv_area).setText(area.name)


    if (fragment.selectedDistrict != null) {
      fragment.selectedDistrict = null
      fragment.requireView().findViewById<AppCompatEditText>(R.id.tv_district).setText("")
    }

    if (fragment.selectedCityBlock != null) {
      fragment.selectedCityBlock = null
      fragment.requireView().findViewById<AppCompatEditText>(R.id.tv_city_block).setText("")
    }

    // Replaced rather than refetched, so the ward list stays empty until a district is picked.
    fragment.registrationCityBlocks = arrayListOf()

  }
}
