package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.ValidateEmailRequest

/**
 * Sends submitParams from the last successful checkEmail, or null if none succeeded.
 */
internal suspend fun RegistrationViewModel.validateEmail(userId: String, code: String) {
    when (val result = repo.validateEmail(
        ValidateEmailRequest(
            user_id = userId,
            code = code,
            device_token = "",
            params = submitParams
        )
    )
    ) {
        is Result.Success -> _validateEmailStatus.value = Event(result.data)
        is Result.Error -> _authenticationError.value = Event(result.exception.message ?: "")
    }
    _loading.value = Event(false)
}
