/*
 * Restores the home screen's navigation argument from a Bundle, so it can be read when the screen
 * opens.
 */
package com.torraro.shopping.feature.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val loginStatus: Int = 1
) : NavArgs {


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
            val __loginStatus: Int = if (bundle.containsKey("loginStatus")) {
                bundle.getInt("loginStatus")

            } else {
                // Matches the constructor default, so a missing key gives the same result as
                // leaving the argument out.
                1
            }

            return HomeFragmentArgs(__loginStatus)
        }
    }
}
