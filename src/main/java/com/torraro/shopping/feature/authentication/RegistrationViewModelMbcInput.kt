package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.MBCInputRequest

/**
 * Posts to the same streams as signUp, so observers cannot tell which of the two calls produced a
 * result.
 */
internal suspend fun RegistrationViewModel.mbcInput(mbcId: String) {
    when (val result = repo.checkUserId(
        MBCInputRequest(
            mbcId,
            "0",
            "",
            ""
        )
    )) {
        is Result.Success -> {
            _mbcInputStatus.value = Event(result.data)
        }
        is Result.Error -> {
            // Empty string when the exception has no message.
            _mbcInputError.value = Event(result.exception.message ?: "")
        }
    }
    _loading.value = Event(false)
}
