/*
 * Carries three navigation arguments for a restaurants screen and rebuilds them from a Bundle.
 * Each key must be present, but its value may be null.
 */
package com.torraro.shopping.feature.store.products

import android.os.Bundle
import androidx.navigation.NavArgs

data class RestaurantsFragmentArgs(
    val categoryId: String?,
    val districtId: String?,
    val wardId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestaurantsFragmentArgs {
            // Sets the loader the bundle uses to unparcel its contents, before any key is read.
            bundle.setClassLoader(RestaurantsFragmentArgs::class.java.classLoader)
            val categoryId: String?
            val districtId: String?
            val wardId: String?
            if (bundle.containsKey("categoryId")) {
                // containsKey is true even when null was stored, so categoryId can be null here.
                // Only a missing key throws.
                categoryId = bundle.getString("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("districtId")) {
                districtId = bundle.getString("districtId")
            } else {
                throw IllegalArgumentException("Required argument \"districtId\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("wardId")) {
                wardId = bundle.getString("wardId")
            } else {
                throw IllegalArgumentException("Required argument \"wardId\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three keys exist. The first missing key, checked in
            // declaration order, throws instead.
            return RestaurantsFragmentArgs(categoryId, districtId, wardId)
        }
    }
}
