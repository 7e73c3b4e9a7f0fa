/*
 * Navigation arguments for the pick-up search screen, built from a Bundle with defaults for
 * missing keys.
 */
package com.torraro.shopping.feature.authentication.accountinput.pupsearch

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A missing isFromSetting means true, and a missing Token means "-1".
 */
data class PupSearchFragmentArgs(val isFromSetting: Boolean = true, val Token: String = "-1") :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PupSearchFragmentArgs {
            bundle.classLoader = PupSearchFragmentArgs::class.java.classLoader
            return PupSearchFragmentArgs(
                isFromSetting = if (bundle.containsKey("isFromSetting")) {

                    bundle.getBoolean("isFromSetting")
                } else true,
                Token = if (bundle.containsKey("Token")) {
                    // A Token key that is present but null throws instead of falling back to the
                    // default.
                    bundle.getString("Token") ?: throw IllegalArgumentException("Argument \"Token\" is marked as non-null but was passed a null value.")
                } else "-1"
            )
        }
    }
}
