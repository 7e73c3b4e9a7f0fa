package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.data.model.ValidateEmailResponse

class ValidateEmailHandler(private val fragment: AuthenCodeInputFragment) : (ValidateEmailResponse) -> Unit {
    override fun invoke(result: ValidateEmailResponse) {
        // Login runs only when both the stored email and password are non-null; otherwise nothing
        // happens.
        fragment.viewModel.email?.let { email ->
            fragment.viewModel.password?.let { password ->
                fragment.loginViewModel.login(email, password, true, null)
            }
        }
    }
}
