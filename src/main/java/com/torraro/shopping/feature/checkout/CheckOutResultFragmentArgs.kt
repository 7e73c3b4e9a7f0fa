/*
 * Rebuilds the checkout result screen's arguments from a Bundle: orderResult is required and
 * throws IllegalArgumentException when its key is absent, while isNetworkError falls back to
 * false.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckOutResultFragmentArgs(
  val orderResult: String?,
  val isNetworkError: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckOutResultFragmentArgs {
      bundle.classLoader = CheckOutResultFragmentArgs::class.java.classLoader
      val __orderResult : String?
      if (bundle.containsKey("orderResult")) {
        __orderResult = bundle.getString("orderResult")
      } else {
        throw IllegalArgumentException("Required argument \"orderResult\" is missing and does not have an android:defaultValue")
      }
      val __isNetworkError : Boolean
      if (bundle.containsKey("isNetworkError")) {
        __isNetworkError = bundle.getBoolean("isNetworkError")
      } else {
        __isNetworkError = false
      }
      return CheckOutResultFragmentArgs(__orderResult, __isNetworkError)
    }
  }
}
