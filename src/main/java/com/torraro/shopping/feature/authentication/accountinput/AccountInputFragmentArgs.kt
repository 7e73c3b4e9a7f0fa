/*
 * Holds the two string navigation arguments for the account-input screen and rebuilds them from a
 * Bundle. A missing key falls back to "-1", but a key that is present with a null value throws
 * IllegalArgumentException.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountInputFragmentArgs(
        val MBCInputId: String = "-1",
        val Token: String = "-1"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountInputFragmentArgs {
            // Sets this class's loader on the bundle before its values are read.
            bundle.setClassLoader(AccountInputFragmentArgs::class.java.classLoader)
            return AccountInputFragmentArgs(
                    if (bundle.containsKey("MBCInputId")) {
                        // For example, a bundle holding only Token "abc" yields MBCInputId "-1"
                        // and Token "abc".
                        bundle.getString("MBCInputId") ?: throw IllegalArgumentException("Argument \"MBCInputId\" is marked as non-null but was passed a null value.")
                    } else {
                        "-1"
                    },
                    if (bundle.containsKey("Token")) {
                        bundle.getString("Token") ?: throw IllegalArgumentException("Argument \"Token\" is marked as non-null but was passed a null value.")
                    } else {
                        "-1"
                    }
            )
        }
    }
}
