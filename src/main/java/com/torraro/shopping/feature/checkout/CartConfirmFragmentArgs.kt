/*
 * Rebuilds the CartConfirmFragment navigation arguments from a Bundle. fromBundle sets the class
 * loader first, then reads GroupOrderId, and throws IllegalArgumentException if that key is
 * absent.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Navigation arguments of CartConfirmFragment.
 */
data class CartConfirmFragmentArgs(val GroupOrderId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartConfirmFragmentArgs {
            bundle.setClassLoader(CartConfirmFragmentArgs::class.java.classLoader)
            val __GroupOrderId : String?
            if (bundle.containsKey("GroupOrderId")) {
                // The key must be present, but a stored null value is accepted and passed through
                // as null.
                __GroupOrderId = bundle.getString("GroupOrderId")
            } else {
                throw IllegalArgumentException("Required argument \"GroupOrderId\" is missing and does not have an android:defaultValue")
            }
            return CartConfirmFragmentArgs(__GroupOrderId)
        }
    }
}
