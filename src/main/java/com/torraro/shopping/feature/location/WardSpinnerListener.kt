/*
 * Handles a pick in the ward picker. The zip code and its address survive only when the picked
 * ward's id equals the zip address's wardId, and a different ward clears both.
 */
package com.torraro.shopping.feature.location

import kotlinx.android.synthetic.main.fragment_location.*

class WardSpinnerListener(private val fragment: AddAddressFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val cityBlock = fragment.registrationCityBlocks[index]
        if (fragment.zipCodeAddress != null) {
            if (fragment.zipCodeAddress!!.wardId != cityBlock.wardId) {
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
        fragment.selectedCityBlock = cityBlock
        fragment.tv_city_block.text = cityBlock.wardName
    }
}
