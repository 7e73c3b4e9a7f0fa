package com.torraro.shopping.feature.authentication

import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.data.model.ValidateEmailResponse

class ValidateEmailHandler(private val fragment: AuthenCodeInputFragment) : (ValidateEmailResponse) -> Unit {
    override fun invoke(result: ValidateEmailResponse) {
        // With the e-mail form's address and password the new member is signed in at once; a
        // registration by member ID has none and shows its result, which leads back to login.
        val email = fragment.viewModel.email
        val password = fragment.viewModel.password
        if (email != null && password != null) {
            fragment.loginViewModel.login(email, password, true, null)
        } else if (fragment.findNavController().currentDestination?.id == R.id.authenCodeInputFragment) {
            fragment.findNavController().navigate(R.id.action_authenCodeInputFragment_to_registerResultFragment)
        }
    }
}
