/*
 * Collects a six-character reset code typed one character per field and submits it to a
 * ForgotPasswordViewModel shared across the forgot_password_flow navigation graph. Typing in a
 * field moves focus to the next one. Continue joins the six fields and sends the code together
 * with viewModel.mbcId; resend asks for a new code. Results come back as LiveData events observed
 * in onActivityCreated: success opens the new-password screen, errors open a dialog that wipes the
 * fields, and loading toggles the continue button's spinner.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.setClickAndHideKeyboard
import com.torraro.shopping.core.widget.BaseDialog
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.LoadingButton

class AuthenForgotCodeInputFragment :
    BaseFragment() {
    /**
     * Carries MBCInputPhoneNumber from the previous destination; it is shown in tv_phone only.
     */
    private val args: AuthenForgotCodeInputFragmentArgs by navArgs()
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the forgot_password_flow graph, so every destination in that flow gets the same
     * instance while the graph is on the back stack; viewModelFactory must be assigned before this
     * property is first read, or the lateinit access throws.
     */
    val viewModel: ForgotPasswordViewModel by navGraphViewModels(R.id.forgot_password_flow) { viewModelFactory }
    /**
     * Rebuilt from scratch on each continue click and then passed to viewModel.authentication.
     */
    var authenticationCode: String? = ""
    private var countDownTimer: CountDownTimer? = null
    var countTime = 0

    /**
     * Minimum total length of the joined code; one character in each of the six fields gives
     * exactly 6.
     */
    private val authenticationCodeEnough: Int = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_authentication_forgot_code_input, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The safe call makes this a no-op when no timer was started.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot pop the stack for a stale view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            findNavController().popBackStack()
        }

        (requireView().findViewById<EditText>(R.id.edit_number_one) as EditText).addTextChangedListener(
            afterTextChanged {
                getTextAndNextFocus(it)
            }
        )

        (requireView().findViewById<EditText>(R.id.edit_number_two) as EditText).addTextChangedListener(
            afterTextChanged {
                getTextAndNextFocus(it)
            }
        )

        (requireView().findViewById<EditText>(R.id.edit_number_three) as EditText).addTextChangedListener(
            afterTextChanged {
                getTextAndNextFocus(it)
            }
        )

        (requireView().findViewById<EditText>(R.id.edit_number_four) as EditText).addTextChangedListener(
            afterTextChanged {
                getTextAndNextFocus(it)
            }
        )

        (requireView().findViewById<EditText>(R.id.edit_number_five) as EditText).addTextChangedListener(
            afterTextChanged {
                getTextAndNextFocus(it)
            }
        )

        (requireView().findViewById<EditText>(R.id.edit_number_six) as EditText).addTextChangedListener(
            afterTextChanged {
                getTextAndNextFocus(it)
            }
        )

        (requireView().findViewById<TextView>(R.id.tv_phone) as TextView).text =
            args.MBCInputPhoneNumber

        // Reset before appending, so codes from earlier clicks never carry over; the fields are
        // read in order one to six.
        requireView().findViewById<LoadingButton>(R.id.btn_continue).setClickAndHideKeyboard {
            authenticationCode = ""
            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_one).text

            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_two).text

            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_three).text

            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_four).text

            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_five).text

            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_six).text

            // Counts the joined total, not each field: fields "1","2","3","","5","6" join to
            // "12356", length 5, so the error dialog shows and nothing is sent.
            if (authenticationCode!!.length >= authenticationCodeEnough) {
                authenticationCode?.let {
                    // The outcome arrives later through authenticationStatus or
                    // authenticationError, observed in onActivityCreated.
                    viewModel.authentication(
                        it,
                        viewModel.mbcId
                    )
                }
            } else {
                val errorDialog = BaseWhiteDialog(
                    null,
                    getString(R.string.key_please_input_code),
                    getString(R.string.string_dialog_ok),
                    null,
                    false,
                    { it.dismiss() }
                )
                errorDialog.show(childFragmentManager, "ERROR_DIALOG")
            }
        }

        requireView().findViewById<TextView>(R.id.tv_resend_id).setClickAndHideKeyboard {
            // On success resendActivationStatus fires and the fields are cleared for the new code.
            viewModel.mbcResendActivation(viewModel.mbcId)
        }
    }

    // Moves focus from the currently focused code field to the next one once it has input.
    private fun getTextAndNextFocus(text: String) {
        // Empty text, as from a deletion or from clearInputCode, leaves focus where it is.
        if (!TextUtils.isEmpty(text)) {
            // With nothing focused, -1 stands in for the id; it matches none of the fields, so
            // focus does not move.
            val focusView = activity?.currentFocus?.id
            // Example: typing "4" into field three moves focus to field four; field six has no
            // branch, so focus stays there.
            if ((focusView ?: -1) ==
                requireView().findViewById<EditText>(R.id.edit_number_one).id
            ) {
                requireView().findViewById<EditText>(R.id.edit_number_two)
                    .requestFocus()
                requireView().findViewById<EditText>(R.id.edit_number_two)
            } else if ((focusView ?: -1) ==
                requireView().findViewById<EditText>(R.id.edit_number_two).id
            ) {
                requireView().findViewById<EditText>(R.id.edit_number_three)
                    .requestFocus()
                requireView().findViewById<EditText>(R.id.edit_number_three)
            } else if ((focusView ?: -1) ==
                requireView().findViewById<EditText>(R.id.edit_number_three).id
            ) {
                requireView().findViewById<EditText>(R.id.edit_number_four)
                    .requestFocus()
                requireView().findViewById<EditText>(R.id.edit_number_four)
            } else if ((focusView ?: -1) ==
                requireView().findViewById<EditText>(R.id.edit_number_four).id
            ) {
                requireView().findViewById<EditText>(R.id.edit_number_five)
                    .requestFocus()
                requireView().findViewById<EditText>(R.id.edit_number_five)
            } else if ((focusView ?: -1) ==
                requireView().findViewById<EditText>(R.id.edit_number_five).id
            ) {
                requireView().findViewById<EditText>(R.id.edit_number_six)
                    .requestFocus()
                requireView().findViewById<EditText>(R.id.edit_number_six)
            }
        }
    }

    /**
     * Each setText("") fires the field's watcher with an empty string, which getTextAndNextFocus
     * ignores, so only the final requestFocus decides where the cursor ends up.
     */
    private fun clearInputCode() {
        requireView().findViewById<EditText>(R.id.edit_number_one).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_two).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_three).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_four).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_five).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_six).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_one).requestFocus()
    }

    /**
     * The lambda handed to BaseDialog clears all six fields and refocuses the first one when
     * BaseDialog invokes it.
     */
    private fun showWarningDialog(title: String, message: String) {
        BaseDialog(
            title,
            message,
            getString(R.string.key_close),
            true,
            { clearInputCode() }
        ).show(childFragmentManager, "")
    }

    /**
     * Observers use viewLifecycleOwner, so they detach with the view and requireView() inside them
     * always refers to the current view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A successful check leads to the new-password screen, which reads the same graph-scoped
        // view model.
        viewModel.authenticationStatus.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                AuthenForgotCodeInputFragmentDirections.actionAuthenForgotCodeInputFragmentToAuthenForgotNewPasswordFragment()
            )
        })
        // Server error text is shown with an empty title; once the dialog runs its callback, the
        // fields are wiped for a fresh attempt.
        viewModel.authenticationError.observe(viewLifecycleOwner, EventObserver {
            showWarningDialog("", it)
        })
        // A new code was sent, so the old entry is cleared and focus returns to the first field.
        viewModel.resendActivationStatus.observe(viewLifecycleOwner, EventObserver {
            clearInputCode()
        })
        viewModel.resendActivationError.observe(viewLifecycleOwner, EventObserver {
            showWarningDialog("", it)
        })
        // Passes the loading flag through to the continue button, true while a request is in
        // progress.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                requireView().findViewById<LoadingButton>(R.id.btn_continue).setupLoading(true)
            } else {
                requireView().findViewById<LoadingButton>(R.id.btn_continue).setupLoading(false)
            }
        })
    }
}

/**
 * Shared by both code screens. Wraps only afterTextChanged; the other two TextWatcher callbacks
 * are deliberately empty.
 */
fun afterTextChanged(afterTextChanged: (String) -> Unit): TextWatcher {
    // Only afterTextChanged forwards anything, so the callback sees the field's whole text after
    // each edit.
    return object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Hands the caller the complete field content as a String.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
