package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * otp is the code the user typed; otpInfo is the info of the OtpInfo that SubmitOrder returned.
 */
class VerifyOtpRequest(val otp: String, val otpInfo: String) : BaseRequest()
