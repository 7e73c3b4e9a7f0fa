/*
 * Carries the phone number and countdown value for the code-input screen, rebuilt from a Bundle by
 * fromBundle. A missing key gives the same "-1" or -1 default as the constructor.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

import android.os.Bundle

import androidx.navigation.NavArgs

data class AuthenForgotCodeInputFragmentArgs(
    val MBCInputPhoneNumber: String = "-1",
    val CountDownTimer: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenForgotCodeInputFragmentArgs {
            bundle.setClassLoader(AuthenForgotCodeInputFragmentArgs::class.java.classLoader)
            // A phone-number key present with a null value throws rather than defaulting; only an
            // absent key yields "-1".
            return AuthenForgotCodeInputFragmentArgs(
                if (bundle.containsKey("MBCInputPhoneNumber")) bundle.getString("MBCInputPhoneNumber")
                    ?: throw IllegalArgumentException("Argument \"MBCInputPhoneNumber\" is marked as non-null but was passed a null value.") else "-1",
                if (bundle.containsKey("CountDownTimer")) bundle.getInt("CountDownTimer") else -1
            )
        }
    }
}
