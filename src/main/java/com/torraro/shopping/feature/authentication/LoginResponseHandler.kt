/*
 * Reacts to a login result for AuthenCodeInputFragment. It shows an OK dialog for timeout,
 * incorrect-code or wait-to-send statuses, and navigates home for any other non-null status. A
 * response whose dataValid flag is false skips all of this. After every response it rebinds the
 * login error LiveData, so LoginErrorHandler observes it on the fragment's view lifecycle.
 */
package com.torraro.shopping.feature.authentication

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.data.model.LoginResponse
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.authentication.forgotpassword.StatusAuthen

/**
 * Handles the login response.
 */
class LoginResponseHandler(private val fragment: AuthenCodeInputFragment) : (LoginResponse) -> Unit {
    override fun invoke(it: LoginResponse) {
        val loginResponse = it
        if (loginResponse.dataValid) {
            if (loginResponse.isSuccess == StatusAuthen.TIMEOUT.type) {
                BaseWhiteDialog(
                    msg = fragment.getString(R.string.string_can_not_connect_to_server),
                    btnConfirmText = fragment.getString(R.string.string_dialog_ok),
                    listening = DismissConnectErrorDialog
                ).show(fragment.childFragmentManager, "ERROR_DIALOG")
            } else if (loginResponse.isSuccess == StatusAuthen.INCORRECT.type) {
                // A server-supplied errMsg takes precedence over the local default text.
                val errorString: String =
                    loginResponse.errMsg ?: fragment.getString(R.string.key_code_incorrect)
                BaseWhiteDialog(
                    msg = errorString,
                    btnConfirmText = fragment.getString(R.string.string_dialog_ok),
                    listening = DismissCodeIncorrectDialog
                ).show(fragment.childFragmentManager, "ERROR_DIALOG")
            } else if (loginResponse.isSuccess == StatusAuthen.WAIT_TO_SEND.type) {
                val errorString = (loginResponse.errMsg
                    ?: fragment.getString(R.string.key_wait_to_send))

                BaseWhiteDialog(
                    msg = errorString,
                    btnConfirmText = fragment.getString(R.string.string_dialog_ok),
                    listening = DismissWaitToSendDialog
                ).show(fragment.childFragmentManager, "ERROR_DIALOG")
            } else if (loginResponse.isSuccess != null) {
                // The destination check keeps a repeated response from navigating home a second
                // time once the code input screen has been left.
                if (fragment.findNavController().currentDestination?.id == R.id.authenCodeInputFragment) {
                    fragment.findNavController().navigate(R.id.action_global_homeFragment, Bundle(), null)
                }
            }
        }

        // Removing earlier observers first keeps each login error from being handled more than
        // once when this handler runs repeatedly.
        fragment.loginViewModel.loginError.removeObservers(fragment.viewLifecycleOwner)
        fragment.loginViewModel.loginError.observe(fragment.viewLifecycleOwner, EventObserver(LoginErrorHandler(fragment)))
    }

}
