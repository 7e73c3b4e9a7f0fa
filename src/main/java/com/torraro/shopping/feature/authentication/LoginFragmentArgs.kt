/*
 * Holds three Boolean navigation arguments and rebuilds them from a Bundle, each false unless its
 * key is present and true.
 */
package com.torraro.shopping.feature.authentication

import android.os.Bundle

import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val isLoginAsGuest : Boolean = false,
    val isRegister : Boolean = false,
    val isLoginOnly : Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __isLoginAsGuest : Boolean
            if (bundle.containsKey("isLoginAsGuest")) {
                // getBoolean already returns false for a missing key, so each containsKey branch
                // gives the same value a direct read would and only mirrors the constructor
                // defaults.
                __isLoginAsGuest = bundle.getBoolean("isLoginAsGuest")
            } else {
                __isLoginAsGuest = false
            }
            val __isRegister : Boolean
            if (bundle.containsKey("isRegister")) {
                __isRegister = bundle.getBoolean("isRegister")
            } else {
                __isRegister = false
            }
            val __isLoginOnly : Boolean
            if (bundle.containsKey("isLoginOnly")) {
                __isLoginOnly = bundle.getBoolean("isLoginOnly")
            } else {
                __isLoginOnly = false
            }
            // Positional order matches the constructor: guest, register, login-only.
            return LoginFragmentArgs(__isLoginAsGuest, __isRegister, __isLoginOnly)
        }
    }
}
