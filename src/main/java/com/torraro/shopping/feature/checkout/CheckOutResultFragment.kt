/*
 * Shows the outcome of a checkout from its navigation arguments. It shows a success message with
 * the order result, or one of two failure messages, chosen by whether the failure came from the
 * network. Both the back press and the submit button pop the navigation stack back to the home
 * destination and keep it. The title and message texts are filled in onViewCreated.
 */
package com.torraro.shopping.feature.checkout

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.torraro.delivery.R
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.widget.LoadingButton

class CheckOutResultFragment : BaseFragment() {

    /**
     * Lazily read from the fragment's arguments on first access, which happens in onViewCreated.
     */
    private val args by navArgs<CheckOutResultFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout parameters of the root are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_order_result, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the callback is removed when the fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        requireView().findViewById<LoadingButton>(R.id.btn_order_result_submit)
            .setOnClickListener {
                // Taps that isMultiClicked reports as repeated are ignored before any navigation
                // happens.
                if (isMultiClicked()) {
                    return@setOnClickListener
                }
                // With inclusive set to false, homeFragment stays on the stack and every
                // destination above it is removed.
                findNavController().popBackStack(R.id.homeFragment, false)
            }

        // A null or empty orderResult is treated as a failed order, and isNetworkError then picks
        // the network-specific title and message.
        if (args.orderResult.isNullOrEmpty()) {
            if (args.isNetworkError) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_order_result_title).apply {
                    text = getString(R.string.string_checkout_result_title_network_failure)
                }
                requireView().findViewById<AppCompatTextView>(R.id.tv_order_result_msg).apply {
                    // The message is white text followed by a green support line, with a single
                    // space between them.
                    text = buildSpannedString {
                        inSpans(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.white))) {
                            append(getString(R.string.string_checkout_result_msg_network_failure))
                        }
                        inSpans(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.green))) {
                            append(" " + getString(R.string.string_checkout_result_msg_failure_support))
                        }
                    }
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_order_result_title).apply {
                    text = getString(R.string.string_checkout_result_title_failure)
                }
                requireView().findViewById<AppCompatTextView>(R.id.tv_order_result_msg).apply {
                    text = buildSpannedString {
                        inSpans(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.white))) {
                            append(getString(R.string.string_checkout_result_msg_failure))
                        }
                        inSpans(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.green))) {
                            append(" " + getString(R.string.string_checkout_result_msg_failure_support))
                        }
                    }
                }
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_order_result_title).apply {
                text = getString(R.string.string_checkout_result_title_success)
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_order_result_msg).apply {
                // Shows the whole message in capitals, including the appended order result.
                isAllCaps = true
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_order_result_msg).apply {
                text = buildSpannedString {
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.white))) {
                        append(getString(R.string.string_checkout_result_msg_success))
                    }
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.colorOrange))) {
                        // The order result goes on its own line, in orange, under the white
                        // success text.
                        append("\n${args.orderResult}")
                    }
                }
            }
        }
    }
}
