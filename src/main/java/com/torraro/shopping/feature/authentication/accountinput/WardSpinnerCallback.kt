/*
 * Handles a pick in the ward picker by recording the ward and showing its name. It drops any
 * zip-code address whose ward id differs and fetches nothing.
 */
package com.torraro.shopping.feature.authentication.accountinput

import androidx.appcompat.widget.AppCompatEditText
import com.torraro.delivery.R

class WardSpinnerCallback(private val fragment: AccountInputFragment) : (Int) -> Unit {

  override fun invoke(position: Int) {
    // The position indexes the ward list as it was when the picker opened.
    val ward = fragment.registrationCityBlocks[position]

    if (fragment.zipCodeAddress != null) {
      if (fragment.zipCodeAddress?.wardId != ward.wardId) {
        try {
          fragment.requireView().findViewById<AppCompatEditText>(R.id.et_zipcode).setText("")
          fragment.zipCodeAddress = null
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }
    fragment.selectedCityBlock = ward
    fragment.requireView().findViewById<AppCompatEditText>(R.id.tv_city_block)
      .setText(ward.wardName)
  }
}
