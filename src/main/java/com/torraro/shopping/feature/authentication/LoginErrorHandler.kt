/*
 * Shows a login error message in a white dialog, passing NavigateToLoginAction as its action.
 */
package com.torraro.shopping.feature.authentication

class LoginErrorHandler(private val fragment: AuthenCodeInputFragment) : (String) -> Unit {
    override fun invoke(errMsg: String) {
        fragment.showWhiteDialog(errMsg, NavigateToLoginAction(fragment))
    }
}
