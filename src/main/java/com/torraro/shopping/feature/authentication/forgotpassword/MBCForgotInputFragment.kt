/*
 * Lets the user enter an MBC id to start password recovery, sends it through the shared
 * ForgotPasswordViewModel, and reacts to the resulting events. Tapping the next button passes the
 * non-empty field text to mbcForgotPassword. The answer then arrives as events:
 * resendActivationStatus either navigates to the code input screen or shows the not-found label,
 * resendActivationError fills that label, loading drives the button spinner, and snackbarMessage
 * opens a dialog. The view model is shared with the rest of the forgot-password graph, so the
 * mbcId saved here can be read by later screens.
 */
package com.torraro.shopping.feature.authentication.forgotpassword

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.setClickAndHideKeyboard
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.core.widget.LoadingButton
import timber.log.Timber

class MBCForgotInputFragment :BaseFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.e("onActivityCreated->")
        // Success needs both dataValid true and an empty errMsg. Only then does the screen save
        // the id and navigate.
        viewModel.resendActivationStatus.observe(viewLifecycleOwner, EventObserver { response ->
            if(response.dataValid==true){
                if(TextUtils.isEmpty(response.errMsg)) {
                    // The id is kept on the graph-scoped view model so that later screens in
                    // forgot_password_flow can read it.
                    viewModel.mbcId= response.id.toString()
                    val phoneNumberInput = response.phoneNumber.toString()
                    val countDownTimer  = response.countDown
                    // The phone number and countdown go to the code input screen under these exact
                    // bundle keys.
                    findNavController().navigate(R.id.action_MBCForgotInputFragment_to_authenForgotCodeInputFragment,
                        bundleOf(
                            "MBCInputPhoneNumber" to phoneNumberInput,
                            "CountDownTimer" to countDownTimer
                        ))
                    view!!.findViewById<TextView>(R.id.tv_not_found_id).visibility =View.GONE
                } else{
                    view!!.findViewById<TextView>(R.id.tv_not_found_id).text = response.errMsg
                    view!!.findViewById<TextView>(R.id.tv_not_found_id).visibility = View.VISIBLE
                }
            }  else{
                // The label is shown without setting its text, so it keeps the layout's text or
                // the last error written into it.
                view!!.findViewById<TextView>(R.id.tv_not_found_id).visibility =View.VISIBLE
            }


        })
        // A null or empty error message falls back to the generic some_thing_wrong string.
        // Otherwise the server text is shown as is.
        viewModel.resendActivationError.observe(viewLifecycleOwner, EventObserver {
            view!!.findViewById<TextView>(R.id.tv_not_found_id).visibility =View.VISIBLE
            if(TextUtils.isEmpty(it)) {

                view!!.findViewById<TextView>(R.id.tv_not_found_id).text = getString(R.string.some_thing_wrong)
            } else{
                view!!.findViewById<TextView>(R.id.tv_not_found_id).text = it
            }
        })

        // The boolean event switches the next button between its loading and normal states.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            view!!.findViewById<LoadingButton>(R.id.btn_next).setupLoading(it)
        })


    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return  inflater.inflate(R.layout.fragment_input_forgot_pass, null)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * This must be assigned before viewModel is first read. The delegate's factory lambda reads
     * it, and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the forgot_password_flow navigation graph, so every fragment in
     * that graph gets the same instance.
     */
    val viewModel: ForgotPasswordViewModel by navGraphViewModels(R.id.forgot_password_flow) {viewModelFactory}
    /**
     * When the caller passes no MbcId argument, it defaults to "-1".
     */
    private val args: MBCForgotInputFragmentArgs by navArgs()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.snackbarMessage.observe(viewLifecycleOwner, EventObserver {
            // Any exception thrown while building or showing the dialog is caught and printed, so
            // a snackbar event cannot crash the screen.
            try {
                BaseWhiteDialog(null,
                    it,
                    getString(R.string.string_dialog_ok),
                    null,
                    false,
                    cancelListening = { it?.dismiss() }).show(childFragmentManager, "ERROR_DIALOG")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // The callback is bound to viewLifecycleOwner, so it is removed when this fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // "-1" means no MBC id was passed in
        if(args.MbcId!="-1"){
            view.findViewById<EditText>(R.id.edit_mbc_id).setText(args.MbcId)
        }
        view.findViewById<LoadingButton>(R.id.btn_next).setClickAndHideKeyboard ({
        // Only an empty field is rejected. Text made only of spaces passes this check and is sent
        // as typed.
        if (view.findViewById<EditText>(R.id.edit_mbc_id).text.toString().isNotEmpty()) {
            viewModel.mbcForgotPassword(view.findViewById<EditText>(R.id.edit_mbc_id).text.toString())
        } else {
            BaseWhiteDialog(null,
                getString(R.string.key_please_enter_your_phone_number),
                getString(R.string.string_dialog_ok),
                null,
                false,
                cancelListening = { it?.dismiss() }).show(childFragmentManager, "")
        }
    })

    }

}
