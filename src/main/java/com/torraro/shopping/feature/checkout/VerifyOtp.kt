package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.VerifyOtpRequest
import com.torraro.shopping.core.data.model.VerifyOtpResponse

class VerifyOtp(
    private val viewModel: CheckOutViewModel,
    private val otp: String,
    private val otpInfo: String,
) {
    /**
     * Publishes success or failure as a one-shot Event, then always clears loading, whatever the
     * result.
     */
    suspend fun run() {
        when (val response =
            viewModel.repo.verifyOTP(VerifyOtpRequest(otp, otpInfo))) {
            is Result.Success -> {
                (response.data as VerifyOtpResponse).orderId?.let {
                    // An empty orderId in the response leaves the order id unchanged.
                    if (it.isNotEmpty()) {
                        viewModel.orderId = it
                        viewModel.postAnswerResponse?.orderId = viewModel.orderId
                    }
                }
                viewModel._verifyOtpResultSuccess.value =
                    Event(Pair(true, viewModel.orderId))
            }
            is Result.Error -> {
                // The flag is true only when the error code is 0; a null message falls back to
                // "Server Err".
                viewModel._verifyOtpResultFailed.value =
                    Event(
                        Pair(
                            response.errorCode == 0,
                            response.exception.message ?: "Server Err"
                        )
                    )
            }
            else -> viewModel._verifyOtpResultFailed.value = Event(Pair(false, "Server Err"))
        }
        viewModel._loading.value = Event(false)
    }
}
