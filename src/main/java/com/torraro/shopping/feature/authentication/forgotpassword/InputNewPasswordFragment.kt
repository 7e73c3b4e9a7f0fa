/*
 * Collects a new password twice, checks it, transforms it with a key and hands it to the flow's
 * view model, then reacts to the result. Input checks run on the button click. The view model's
 * changePasswordStatus, loading and snackbarMessage events drive navigation, the button's loading
 * state and an error dialog. The view model is scoped to the forgot_password_flow navigation
 * graph, so other screens of that graph share it, and it is created lazily through the injected
 * factory.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.Base64Encoder
import com.torraro.shopping.core.util.StringUtils
import com.torraro.shopping.core.data.setClickAndHideKeyboard
import com.torraro.shopping.core.widget.BaseWhiteDialog
import kotlinx.android.synthetic.main.fragment_input_new_password.*
import timber.log.Timber
import javax.inject.Inject

class InputNewPasswordFragment : BaseFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.e("onActivityCreated->")

        // A status of exactly 1 opens the result screen. Any other value keeps the user here and
        // shows the generic error text in tv_message.
        viewModel.changePasswordStatus.observe(viewLifecycleOwner, EventObserver {
            if (it == 1) {
                findNavController().navigate(
                    R.id.action_inputNewPasswordFragment_to_newPasswordResultFragment,
                    Bundle(), null
                )
            } else {
                tv_message.text = getString(R.string.some_thing_wrong)
                tv_message.visibility = View.VISIBLE
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            btn_next.setupLoading(it)
        })
    }

    /**
     * This must be injected before viewModel is first read, because the lazy delegate at the
     * bottom calls this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_input_new_password, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.snackbarMessage.observe(viewLifecycleOwner, EventObserver {
            BaseWhiteDialog(
                listening = {
                    it?.dismiss()
                },
                msg = it,
                btnConfirmText = getString(R.string.string_dialog_ok)
            ).show(childFragmentManager, "ERROR_DIALOG")
        })

        // The callback is bound to the view lifecycle, so it is removed along with the view. Back
        // pops one destination instead of running the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        btn_next.setClickAndHideKeyboard {
            val newPassword = edit_new_password.text.toString().trim()
            val confirmPassword = edit_retype_password.text.toString().trim()

            // The checks run in order and only the first failure is shown: empty new password,
            // empty retype, format rule, then mismatch. Each check uses the trimmed text.
            when {
                TextUtils.isEmpty(newPassword) -> {
                    showError(getString(R.string.key_please_input_password))
                }
                TextUtils.isEmpty(confirmPassword) -> {
                    showError(getString(R.string.key_please_input_retype_password))
                }
                !StringUtils.isPassValid(newPassword) -> {
                    showError(getString(R.string.key_password_invalid))
                }
                newPassword != confirmPassword -> {
                    showError(getString(R.string.key_new_password_and_retype_missmatch))
                }
                else -> {
                    val hexPw = StringUtils.stringSHA256Hash(edit_new_password.text.toString())
                    // The key from preferences is used when present. AppSingleton's key is used
                    // only when the preference value is null.
                    val encryptKey = viewModel.pref.encryptKey ?: AppSingleton.encryptedPrivateKey
                    val encryptedPassword = Base64Encoder.base64Encoder(hexPw, encryptKey)

                    viewModel.changePassword(encryptedPassword)
                }
            }
        }
    }

    private fun showError(msg: String) {
        tv_message.visibility = View.VISIBLE
        tv_message.text = msg
    }

    /**
     * Because it is scoped to the graph, this view model's state outlives this fragment while the
     * flow stays on the back stack.
     */
    val viewModel: ForgotPasswordViewModel by navGraphViewModels(R.id.forgot_password_flow) { viewModelFactory }
}
