/*
 * Collects a one-time code during checkout, sends it to a CheckOutViewModel shared across the
 * checkout navigation graph, and turns the results into navigation or dialogs. Submitting calls
 * verifyOTP; the verify success and failure events may call completePurchase; its purchaseResult
 * event then leads to the success screen or to the general result screen. Cancel calls
 * completePurchase directly. The loading flag, fed by the view model's loading events, decides
 * whether the back button pops this screen.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.model.PayMentData
import com.torraro.shopping.core.widget.BaseDialog
import com.torraro.shopping.core.widget.BaseWhiteDialog
import com.torraro.shopping.feature.home.MainActivity
import com.bumptech.glide.Glide
import javax.inject.Inject

class OTPConfirmFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the checkout_flow graph, so every fragment in that graph gets the same instance.
     * The injected factory must be set before this lazy delegate is first read in onCreate.
     */
    val viewModel: CheckOutViewModel by navGraphViewModels(R.id.checkout_flow, factoryProducer = { viewModelFactory })
    val args: OTPConfirmFragmentArgs by navArgs()

    /**
     * Written only by the loading observer and read by the back-press callback and the toolbar
     * setup.
     */
    var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu runs and empties the activity menu on this screen.
        setHasOptionsMenu(true)
        // Registered against the fragment, not its view, so it lives across view recreation. A
        // true event calls completePurchase with 1 and true in the second and fourth arguments.
        viewModel.verifyOtpResultSuccess.observe(
            this,
            EventObserver { (success) ->
                if (success) {
                    viewModel.completePurchase(
                        PayMentData(),
                        1,
                        null,
                        true,
                        0,
                        true,
                    )
                }
            },
        )
        // The event's flag decides two things. When true, it calls completePurchase with 0 and
        // false instead of 1 and true, and closing the dialog navigates. When false, the dialog
        // only closes and the user stays here to retry.
        viewModel.verifyOtpResultFailed.observe(
            this,
            EventObserver { (success, message) ->
                if (success) {
                    viewModel.completePurchase(
                        PayMentData(),
                        0,
                        null,
                        false,
                        0,
                        true,
                    )
                }
                // Shown for every failure event whatever the flag, using the message the event
                // carries.
                BaseDialog(
                    message = message,
                    buttonOkText = getString(R.string.string_btn_close),
                    showCancel = false,
                    onEventMessage = { dialog ->
                        if (success) {
                            findNavController().navigate(
                                R.id.action_OTPConfirmFragment_to_checkOutResultFragment,
                                bundleOf(
                                    "orderResult" to "",
                                    "isNetworkError" to false,
                                ),
                            )
                        }
                        dialog?.dismiss()
                    },
                ).show(childFragmentManager, "VTC_NULL")
            },
        )
        viewModel.loading.observe(
            this,
            EventObserver {
                // Kept in a field because the back callback reads it later, outside this observer.
                loading = it
                if (it) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so root layout params from the layout are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_otp_confirm, null)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no otpInfo the title is set to null and the later settings are skipped.
        view.findViewById<TextView>(R.id.tv_title).text = args.otpInfo?.title
        // Only type 1 switches to a numeric keyboard. Any other type keeps the input type from the
        // layout.
        if (args.otpInfo?.type == 1) {
            view.findViewById<EditText>(R.id.edit_otp).inputType =
                InputType.TYPE_CLASS_NUMBER
        }
        // The length cap applies only when one is given. For example, a length of 6 stops typing
        // after six characters. This assignment replaces any filters set in the layout.
        args.otpInfo?.length?.let { length ->
            val filter = arrayOf(
                InputFilter.LengthFilter(length.toInt()),
            )
            view.findViewById<EditText>(R.id.edit_otp).filters = filter
        }
        // The logo view may be absent from the layout, so loading is skipped when it is not found.
        view.findViewById<ImageView>(R.id.img_logo)?.let {
            Glide.with(it).load(args.otpInfo?.icon).into(it)
        }

        view.findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // Only a fully empty field is rejected. Whitespace-only input goes on to verifyOTP.
            if (requireView().findViewById<EditText>(R.id.edit_otp).text.toString().isEmpty()) {
                BaseDialog(
                    message = getString(R.string.string_otp_not_empty),
                    buttonOkText = getString(R.string.string_btn_close),
                    showCancel = false,
                    onEventMessage = { dialog ->
                        dialog?.dismiss()
                    },
                ).show(childFragmentManager, "OTP CONFIRM")
            } else {
                // When otpInfo is missing, the second argument falls back to an empty string.
                viewModel.verifyOTP(
                    requireView().findViewById<EditText>(R.id.edit_otp).text.toString(),
                    args.otpInfo?.info ?: "",
                )
            }
        }

        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            // Cancel does not wait for the purchase result. The dialog appears at once and
            // navigates when confirmed. The purchaseResult observer may still react to this call
            // separately.
            viewModel.completePurchase(
                PayMentData(),
                0,
                null,
                false,
                0,
                true,
            )

            BaseWhiteDialog(
                msg = getString(R.string.string_checkout_order_cancel),
                btnConfirmText = getString(R.string.string_dialog_ok),
                listening = {
                    it?.dismiss()
                    findNavController().navigate(
                        R.id.action_OTPConfirmFragment_to_checkOutResultFragment,
                        bundleOf(
                            "orderResult" to "",
                            "isNetworkError" to false,
                        ),
                    )
                },
            ).show(childFragmentManager, "ERROR_DIALOG")
        }

        // Bound to the view lifecycle. While loading is true, the callback still consumes the back
        // press but does nothing, so the user cannot leave mid-request. The toolbar's enabled
        // state below is set once from loading at this moment and is not updated when loading
        // changes later.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                if (!loading) {
                    findNavController().popBackStack()
                }
            }
        (activity as? MainActivity)?.findViewById<Toolbar>(R.id.toolbar)?.isEnabled =
            !loading

        viewModel.purchaseResult.observe(
            this,
            EventObserver { (success, message) ->
                hideProgressDialog()
                // On success it navigates only when postAnswerResponse is non-null. Otherwise the
                // screen stays as it is.
                if (success) {
                    viewModel.postAnswerResponse?.let {
                        findNavController().navigate(
                            R.id.action_OTPConfirmFragment_to_checkOutResultFragmentSuccess,
                            bundleOf(
                                "postAnswerResponse" to it,
                                "groupOrderId" to null,
                            ),
                        )
                    }
                } else {
                    // On failure the message goes into a dialog, and navigation to the general
                    // result screen waits until it is confirmed.
                    BaseWhiteDialog(
                        msg = message,
                        btnConfirmText = getString(R.string.string_dialog_ok),
                        listening = {
                            it?.dismiss()
                            findNavController().navigate(
                                R.id.action_OTPConfirmFragment_to_checkOutResultFragment,
                                bundleOf(
                                    "orderResult" to "",
                                    "isNetworkError" to false,
                                ),
                            )
                        },
                    ).show(childFragmentManager, "ERROR_DIALOG")
                }
            },
        )

        // Drives the progress dialog only. Unlike the loading events, it does not update the
        // loading field, so it does not block the back button.
        viewModel.loadingProgress.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            },
        )
    }
}
