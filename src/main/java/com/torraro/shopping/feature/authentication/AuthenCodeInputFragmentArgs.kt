/*
 * Holds three navigation arguments and rebuilds them from a Bundle; an absent key yields "-1" for
 * the strings and -1 for the int.
 */
package com.torraro.shopping.feature.authentication

import android.os.Bundle

import androidx.navigation.NavArgs

data class AuthenCodeInputFragmentArgs(
    val userEmail: String = "-1",
    val userId: String = "-1",
    val CountDownTimer: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenCodeInputFragmentArgs {
            // Points the bundle at this class's loader before any value is read.
            bundle.classLoader = AuthenCodeInputFragmentArgs::class.java.classLoader
            val __userEmail : String
            if (bundle.containsKey("userEmail")) {
                // A key that is present but mapped to null throws; only a missing key falls back
                // to "-1".
                __userEmail = bundle.getString("userEmail") ?: throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.")
            } else {
                __userEmail = "-1"
            }
            val __userId : String
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            } else {
                __userId = "-1"
            }
            val __CountDownTimer : Int
            if (bundle.containsKey("CountDownTimer")) {
                // getInt alone would return 0 for a missing key; the containsKey check is what
                // makes the default -1.
                __CountDownTimer = bundle.getInt("CountDownTimer")
            } else {
                __CountDownTimer = -1
            }
            return AuthenCodeInputFragmentArgs(__userEmail, __userId, __CountDownTimer)
        }
    }
}
