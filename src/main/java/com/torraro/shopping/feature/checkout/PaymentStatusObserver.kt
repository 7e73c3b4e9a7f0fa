/*
 * Routes a payment answer by its status: done goes to the result screen, pending-OTP navigates to
 * the OTP screen with its info, pending-URL decodes the returned page and shows it in a
 * PaymentDialog, and any other status shows an error. When that dialog calls back, the view model
 * is put into loading and asked to check the payment status again.
 */
package com.torraro.shopping.feature.checkout

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.torraro.delivery.R
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.model.PostAnswerResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.util.Base64Decoder
import com.torraro.shopping.feature.checkout.dialog.PaymentDialog
import java.net.URLDecoder

class PaymentStatusObserver(
    private val cartConfirmFragment: CartConfirmFragment
) : (PostAnswerResponse) -> Unit {
    override fun invoke(response: PostAnswerResponse) {
        val paymentStatus = response.paymentStatus
        if (paymentStatus != PaymentStatus.PAYMENT_STATUS_DONE.type) {
            // A card payment waiting for its one-time code goes on to the OTP screen.
            if (paymentStatus == PaymentStatus.PAYMENT_STATUS_PENDING_OTP.type) {
                cartConfirmFragment.hideProgressDialog()
                cartConfirmFragment.findNavController().navigate(
                    R.id.action_cartConfirmFragment_to_OTPConfirmFragment, bundleOf("otpInfo" to response.otpInfo))
                return
            }
            // Past this check only the pending-URL status remains, and any other status shows a
            // no-payment-method message and stops.
            if (paymentStatus != PaymentStatus.PAYMENT_STATUS_PENDING_URL.type) {
                cartConfirmFragment.showWhiteDialog(cartConfirmFragment.getString(R.string.string_no_info_method_payment))
                return
            }
            cartConfirmFragment.hideProgressDialog()
            // An empty page data string is treated like a missing one and gives an empty page.
            val pageData = response.pageData
                ?.takeIf { it.isNotEmpty() }
            val callbackUrl = response.callBackURL ?: ""
            // Page data is URL-encoded Base64 whose characters are shifted by the private key;
            // any decoding failure yields an empty page.
            val page = if (pageData != null) {
                val privateKey = AppSingleton.encryptedPrivateKey ?: ""
                val keyLength = privateKey.length
                var builder = StringBuilder()
                try {
                    val urlDecoded = URLDecoder.decode(pageData, "UTF-8")
                    val decoded = Base64Decoder(urlDecoded).processString()
                    for (i in decoded.indices) {
                        // The key position trails the character index by one and wraps. With a key
                        // length of 4, index 0 uses position 3, index 1 uses 0, index 4 uses 3 and
                        // index 5 uses 0.
                        var keyIndex = i % keyLength - 1
                        if (keyIndex < 0) {
                            keyIndex += keyLength
                        }
                        // Each output character is the decoded character's code minus the key
                        // character's code.
                        builder.append((decoded[i] - privateKey[keyIndex]).toChar())
                    }
                } catch (e: Exception) {
                    // The builder is replaced rather than kept, so characters appended before the
                    // failure are dropped.
                    builder = StringBuilder()
                }
                builder.toString()
            } else {
                ""
            }

            if (page != null) {
                try {
                    // No dialog is shown if the fragment has no activity, and exceptions from
                    // showing it are printed and swallowed.
                    cartConfirmFragment.activity?.supportFragmentManager?.let {
                        PaymentDialog(page, cartConfirmFragment.viewModel.taskId ?: "", callbackUrl) {
                            cartConfirmFragment.viewModel._loadingProgress.value = Event(true)
                            cartConfirmFragment.viewModel.checkingPaymentStatus(true)
                        }.show(it, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            cartConfirmFragment.gotoResultScreen()
        }
    }
}
