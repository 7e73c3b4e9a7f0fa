package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.SendActivationRequest

/**
 * Sends mbcId with an empty second field and "0" as the third.
 */
internal suspend fun RegistrationViewModel.mbcResendActivation(mbcId: String) {
    when (val result = repo.sendActivationCode(
        SendActivationRequest(
            mbcId,
            "",
            "0"
        )
    )) {
        is Result.Success -> {
            _resendActivationStatus.value = Event(result.data)

        }
        is Result.Error -> {
            // Posts an empty string when the exception carries no message.
            _resendActivationError.value = Event(result.exception.message ?: "")

        }
    }
    _loading.value = Event(false)
}
