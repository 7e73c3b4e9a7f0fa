/*
 * Rebuilds the sign-up screen's navigation arguments from a Bundle. It requires a non-null
 * "facebookInfo" string and throws IllegalArgumentException when the key is absent or holds null.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
    val facebookInfo: String
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __facebookInfo: String?
            if (bundle.containsKey("facebookInfo")) {
                __facebookInfo = bundle.getString("facebookInfo")
                // A key that is present but holds null still fails, because containsKey alone does
                // not ensure a usable string.
                if (__facebookInfo == null) {
                    throw IllegalArgumentException("Argument \"facebookInfo\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                // With no default value declared, an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"facebookInfo\" is missing and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__facebookInfo)
        }
    }
}
