/*
 * Lets the user change their password: the submit button reads three text fields, checks them in a
 * fixed order, and only when all checks pass asks a HomeViewModel to reset the password. Results
 * come back as events observed against the view lifecycle. A loading flag toggles a progress
 * dialog, and an error message is shown in a dialog. A success status shows a dialog whose
 * callback logs out and navigates to login. The view model is built lazily from viewModelFactory,
 * so that field must be set before viewModel is first read.
 */
package com.torraro.shopping.feature.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.feature.home.HomeViewModel

class ChangePasswordFragment : BaseFragment() {

    /**
     * Must be assigned before viewModel is first accessed, otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<HomeViewModel> { this.viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LoadingButton>(R.id.btn_submit).setOnClickListener {
            val currentPasswordEt =
                requireView().findViewById<AppCompatEditText>(R.id.et_current_password)
            val passwordEt = requireView().findViewById<AppCompatEditText>(R.id.et_password)
            val confirmPasswordEt =
                requireView().findViewById<AppCompatEditText>(R.id.et_password_confirm)

            val currentPassword = currentPasswordEt.text.toString()
            val password = passwordEt.text.toString()
            val passwordConfirm = confirmPasswordEt.text.toString()

            var isValidated = true

            // The checks stop at the first failure, so one tap shows one dialog; a blank current
            // password is reported even when the new passwords also mismatch.
            if (currentPassword.isBlank()) {
                isValidated = false
                showWhiteDialog(
                    resources.getString(
                        R.string.please_enter_current_password
                    )
                )
            } else if (!StringUtils.isPassValid(password)) {
                isValidated = false
                showWhiteDialog(resources.getString(R.string.key_password_invalid))
            } else if (password != passwordConfirm) {
                isValidated = false
                showWhiteDialog(resources.getString(R.string.key_confirm_password_mismatched))
            }

            // The fields are read again on each tap, and the request is sent only when no check
            // failed.
            if (isValidated) {
                viewModel.resetPassword(
                    currentPassword,
                    password
                )
            }
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add duplicates.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { loading ->
            if (loading) {
                showProgressDialog(false)
            } else {
                hideProgressDialog()
            }
        })

        viewModel.resetPasswordStatus.observe(viewLifecycleOwner, EventObserver { response ->
            showWhiteDialog(
                resources.getString(R.string.key_update_user_profile_success),
            ) {
                val navController = findNavController()

                // The callback acts only while this screen is still the current destination, so a
                // late callback does not log out or navigate from another screen.
                if (navController.currentDestination?.id == R.id.changePasswordFragment) {
                    viewModel.logout()
                    // Arguments for the destination reached through loginAction, with every flag
                    // set to false.
                    val bundle = bundleOf(
                        "isLoginAsGuest" to false,
                        "isRegister" to false,
                        "isLoginOnly" to false
                    )
                    findNavController().navigate(
                        R.id.loginAction,
                        bundle,
                        null
                    )
                }
            }
        })
       
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
