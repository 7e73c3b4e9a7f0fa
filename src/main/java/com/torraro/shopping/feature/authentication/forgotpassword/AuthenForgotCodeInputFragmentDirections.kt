/*
 * Supplies the navigation action from the code-input screen to the new-password screen; it carries
 * no arguments, so only its id is wrapped.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torraro.delivery.R

class AuthenForgotCodeInputFragmentDirections private constructor() {
    companion object {
        fun actionAuthenForgotCodeInputFragmentToAuthenForgotNewPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_authenForgotCodeInputFragment_to_authenForgotNewPasswordFragment)
    }
}
