/*
 * Runs the screen where a user types a code into six separate fields and submits it with a user id
 * received as a navigation argument. The id is stored on a RegistrationViewModel shared across the
 * register_graph navigation graph. The continue button joins the fields and passes the result to
 * validateEmail, and the resend link asks the same view model for a new code. Results come back as
 * LiveData events observed in onActivityCreated: errors open a dialog, a confirmed code goes to
 * ValidateEmailHandler or starts an account submission, and submission and login results go to
 * separate handler classes. Typing moves focus forward field by field, and an authentication error
 * or a resend empties all six fields.
 */
package com.torraro.shopping.feature.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.model.SubmitMemberRequest
import com.torraro.shopping.core.data.model.ValidateEmailResponse
import com.torraro.shopping.core.data.setClickAndHideKeyboard
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.feature.authentication.forgotpassword.afterTextChanged
import javax.inject.Inject

class AuthenCodeInputFragment : BaseFragment(){

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped with navGraphViewModels to register_graph, so every fragment in that graph gets the
     * same instance and its state, such as mbcId, outlives this screen. The factory lambda reads
     * viewModelFactory lazily, so it must be injected before viewModel is first read, or the
     * lateinit read throws.
     */
    val viewModel: RegistrationViewModel by navGraphViewModels(R.id.register_graph) { viewModelFactory }
    /**
     * Scoped to this fragment alone. Only its loginStatus is observed here, and nothing in this
     * class starts a login itself.
     */
    val loginViewModel: LoginViewModel by viewModels { viewModelFactory }


    /**
     * Rebuilt from empty on every continue tap, so a previous attempt never leaks into the next
     * one.
     */
    var authenticationCode: String = ""
    /**
     * Minimum length of the joined six fields before the code is sent.
     */
    private val authenticationCodeEnough = 6

    private val args: AuthenCodeInputFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_authentication_code_input, null)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and added again with the next view. Returning to this screen from the back stack therefore
     * does not stack duplicate observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.authenticationStatus.observe(viewLifecycleOwner, EventObserver(::onAuthenticationStatus))
        viewModel.authenticationError.observe(viewLifecycleOwner,EventObserver(::onAuthenticationError))
        viewModel.resendActivationStatus.observe(viewLifecycleOwner, EventObserver(::onResendActivationStatus))
        viewModel.resendActivationError.observe(viewLifecycleOwner, EventObserver(::onResendActivationError))
        // Loading events go to LoadingButtonUpdater, which is built around this fragment.
        viewModel.loading.observe(viewLifecycleOwner,EventObserver(LoadingButtonUpdater(this)))
        // Account submission results are passed to SubmitMemberResponseHandler.
        // onValidateEmailStatus below triggers such a submission.
        viewModel.accountInputStatus.observe(viewLifecycleOwner, EventObserver(SubmitMemberResponseHandler(this)))
        viewModel.accountInputError.observe(viewLifecycleOwner,EventObserver(::onAccountInputError))
        viewModel.validateEmailStatus.observe(viewLifecycleOwner,EventObserver(::onValidateEmailStatus))
        // Login results from the fragment-scoped LoginViewModel go to LoginResponseHandler.
        loginViewModel.loginStatus.observe(viewLifecycleOwner, EventObserver(LoginResponseHandler(this)))

    }

    private fun onAuthenticationStatus(status: Any?) {
    }

    /**
     * Any?.toString() yields "null" for a null error, so the dialog still opens with that text.
     * Clearing the fields afterwards makes the user enter the whole code again from the first
     * field.
     */
    private fun onAuthenticationError(error: Any?) {
        showErrorDialog(error.toString())
        clearInputCode()
    }

    /**
     * After a resend, the fields are emptied so that the previous code is not submitted with the
     * new one.
     */
    private fun onResendActivationStatus(status: Any?) {
        clearInputCode()
    }

    private fun onResendActivationError(error: Any?) {
        showErrorDialog(error.toString())
    }

    private fun onLoading(isLoading: Boolean) {
        requireView().findViewById<LoadingButton>(R.id.btn_continue).isEnabled = !isLoading
    }

    private fun onAccountInputStatus(status: Any?) {
    }

    private fun onAccountInputError(error: Any?) {
        showErrorDialog(error.toString())
    }

    /**
     * The e-mail form signs in with the address and password it kept. A sign-up by phone (or
     * Facebook) sends the details gathered on the sign-up screen once its code is confirmed.
     */
    private fun onValidateEmailStatus(status: ValidateEmailResponse) {
        // The branch depends only on whether the shared view model holds facebookInfo. When it is
        // null, the response is handed to ValidateEmailHandler; otherwise an account request is
        // sent.
        val signUpInfo = viewModel.facebookInfo
        if (signUpInfo == null) {
            ValidateEmailHandler(this).invoke(status)
        } else {
            // Copies every key from signUpInfo.keys() into a map, paired with signUpInfo.get(key),
            // keeping the iteration order. For example, keys x and y become {x=get(x), y=get(y)}.
            // The result is reported through accountInputStatus or accountInputError.
            viewModel.accountInput(SubmitMemberRequest(signUpInfo.keys().asSequence().associateWith { signUpInfo.get(it) }))
        }
    }

    private fun onLoginStatus(status: Any?) {
    }

    /**
     * Shown through childFragmentManager under the tag ERROR_DIALOG, so the dialog belongs to this
     * fragment. Its single OK button only dismisses it.
     */
    private fun showErrorDialog(message: String) {
        BaseWhiteDialog(
            msg = message,
            btnConfirmText = getString(R.string.string_dialog_ok),
            listening = { it.dismiss() }
        ).show(childFragmentManager, "ERROR_DIALOG")
    }

    // Empties all six code fields and puts the cursor back on the first one
    private fun clearInputCode() {
        requireView().findViewById<EditText>(R.id.edit_number_one).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_two).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_three).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_four).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_five).setText("")
        requireView().findViewById<EditText>(R.id.edit_number_six).setText("")
        // Focus is set last. Each setText("") above fires that field's listener, but the listeners
        // ignore empty text, so nothing moves focus after this.
        requireView().findViewById<EditText>(R.id.edit_number_one).requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework would not call onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Removes every item from the menu, so no menu entries are shown while this screen is
        // visible.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses pop the navigation back stack. The callback is tied to viewLifecycleOwner,
        // so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // Copies the navigation argument into the shared view model each time the view is created,
        // replacing any id stored there earlier.
        viewModel.mbcId = args.userId

        // When a field receives text, focus moves to the next field. The decision is based on
        // which view currently has focus, not on which field fired.
        requireView().findViewById<EditText>(R.id.edit_number_one).addTextChangedListener(afterTextChanged {
            if (it.isNotEmpty()) {
                val activity = activity
                // With no activity or no focused view, the id becomes -1. That matches no field,
                // so focus stays where it is.
                val focusedViewId = activity?.currentFocus?.id ?: -1
                // Example: typing 7 into field two while it has focus moves focus to field three.
                // When field six has focus, the else branch runs and focus stays on it, because
                // there is no next field.
                when (focusedViewId) {
                    requireView().findViewById<EditText>(R.id.edit_number_one).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_two
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_two).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_three
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_three).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_four
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_four).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_five
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_five).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_six
                    ).requestFocus()
                    else -> {

                    }
                }
            }
        })
        // Same focus-advance logic as field one. Because it keys on the focused view, every field
        // shares one identical body.
        requireView().findViewById<EditText>(R.id.edit_number_two).addTextChangedListener(afterTextChanged {
            if (it.isNotEmpty()) {
                val activity = activity
                val focusedViewId = activity?.currentFocus?.id ?: -1
                when (focusedViewId) {
                    requireView().findViewById<EditText>(R.id.edit_number_one).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_two
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_two).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_three
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_three).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_four
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_four).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_five
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_five).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_six
                    ).requestFocus()
                    else -> {

                    }
                }
            }
        })
        // Identical focus-advance body for field three.
        requireView().findViewById<EditText>(R.id.edit_number_three).addTextChangedListener(afterTextChanged {
            if (it.isNotEmpty()) {
                val activity = activity
                val focusedViewId = activity?.currentFocus?.id ?: -1
                when (focusedViewId) {
                    requireView().findViewById<EditText>(R.id.edit_number_one).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_two
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_two).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_three
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_three).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_four
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_four).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_five
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_five).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_six
                    ).requestFocus()
                    else -> {
                    }
                }
            }
        })
        // Identical focus-advance body for field four.
        requireView().findViewById<EditText>(R.id.edit_number_four).addTextChangedListener(afterTextChanged {
            if (it.isNotEmpty()) {
                val activity = activity
                val focusedViewId = activity?.currentFocus?.id ?: -1
                when (focusedViewId) {
                    requireView().findViewById<EditText>(R.id.edit_number_one).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_two
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_two).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_three
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_three).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_four
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_four).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_five
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_five).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_six
                    ).requestFocus()
                    else -> {
                    }
                }
            }
        })
        // Identical focus-advance body for field five.
        requireView().findViewById<EditText>(R.id.edit_number_five).addTextChangedListener(afterTextChanged {
            if (it.isNotEmpty()) {
                val activity = activity
                val focusedViewId = activity?.currentFocus?.id ?: -1
                when (focusedViewId) {
                    requireView().findViewById<EditText>(R.id.edit_number_one).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_two
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_two).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_three
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_three).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_four
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_four).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_five
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_five).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_six
                    ).requestFocus()
                    else -> {

                    }
                }
            }
        })
        // Field six uses the same body. Typing there while it has focus falls into the else
        // branch, so focus stays put.
        requireView().findViewById<EditText>(R.id.edit_number_six).addTextChangedListener(afterTextChanged {
            if (it.isNotEmpty()) {
                val activity = activity
                val focusedViewId = activity?.currentFocus?.id ?: -1
                when (focusedViewId) {
                    requireView().findViewById<EditText>(R.id.edit_number_one).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_two
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_two).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_three
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_three).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_four
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_four).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_five
                    ).requestFocus()
                    requireView().findViewById<EditText>(R.id.edit_number_five).id -> requireView().findViewById<EditText>(
                        R.id.edit_number_six
                    ).requestFocus()
                    else -> {
                    }
                }
            }
        })
        // Builds the code from the six fields in order, one to six, and either sends it or asks
        // the user to finish entering it.
        requireView().findViewById<LoadingButton>(R.id.btn_continue).setClickAndHideKeyboard {
            // Reset first so the concatenation below starts from empty on every tap.
            authenticationCode = ""
            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_one).text.toString()
            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_two).text.toString()
            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_three).text.toString()
            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_four).text.toString()
            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_five).text.toString()
            authenticationCode += requireView().findViewById<EditText>(R.id.edit_number_six).text.toString()
            // Only the total length of the joined string is checked. Six one-character fields give
            // 6 and the code is sent; leaving field three empty gives 5 and the dialog opens.
            if (authenticationCode.length >= authenticationCodeEnough) {
                // If the shared view model holds no id at this point, it is restored from the
                // navigation argument before sending.
                if(viewModel.mbcId.isEmpty()){
                    viewModel.mbcId = args.userId
                }
                // The outcome arrives asynchronously through the observers registered in
                // onActivityCreated, not as a return value here.
                viewModel.validateEmail(viewModel.mbcId, authenticationCode)
            } else {
                // Built inline with the same message, button and dismiss-only behaviour as
                // showErrorDialog, but with a fixed prompt string instead of an error text.
                val errorDlg = BaseWhiteDialog(
                    msg = getString(R.string.key_please_input_code),
                    btnConfirmText = getString(R.string.string_dialog_ok),
                    listening = { it.dismiss() }
                )
                errorDlg.show(childFragmentManager, "ERROR_DIALOG")
            }

        }
        // Requests a new code for the id stored on the view model. Success empties the fields
        // through onResendActivationStatus, and failure opens an error dialog.
        requireView().findViewById<LinearLayout>(R.id.ll_resend).setClickAndHideKeyboard{
            viewModel.mbcResendActivation(viewModel.mbcId)
        }

    }

}
