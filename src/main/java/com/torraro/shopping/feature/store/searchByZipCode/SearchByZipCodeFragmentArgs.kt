/*
 * Carries the zip-code search screen's navigation argument; fromBundle rebuilds it from a Bundle.
 */
package com.torraro.shopping.feature.store.searchByZipCode

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchByZipCodeFragmentArgs(
    val isBack: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchByZipCodeFragmentArgs {
            bundle.setClassLoader(SearchByZipCodeFragmentArgs::class.java.classLoader)
            // A missing "isBack" key yields false, matching the constructor default.
            val isBack: Boolean = if (bundle.containsKey("isBack")) bundle.getBoolean("isBack") else false
            return SearchByZipCodeFragmentArgs(isBack)
        }
    }
}
