/*
 * Returns from the code input screen to the login destination, passing false for the guest,
 * register and login-only flags. It navigates only while the code input screen is current, and any
 * exception is printed rather than rethrown.
 */
package com.torraro.shopping.feature.authentication

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R

class NavigateToLoginAction(private val fragment: AuthenCodeInputFragment) : () -> Unit {
    override fun invoke() {
        try {
            if (fragment.findNavController().currentDestination?.id == R.id.authenCodeInputFragment) {
                val args = Bundle()
                args.putBoolean("isLoginAsGuest", false)
                args.putBoolean("isRegister", false)
                args.putBoolean("isLoginOnly", false)
                fragment.findNavController().navigate(R.id.loginAction, args, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
