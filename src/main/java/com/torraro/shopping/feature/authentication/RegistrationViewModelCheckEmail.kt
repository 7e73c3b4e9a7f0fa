package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.CheckEmailRequest

/**
 * Stores params only on success. A failed check leaves the earlier submitParams in place for
 * validateEmail.
 */
internal suspend fun RegistrationViewModel.checkEmail(params: Map<String,Any>) {
    when (val result = repo.checkEmail(
        CheckEmailRequest(params)
    )
    ) {
        is Result.Success -> {
            // kept for the later validateEmail request
            submitParams = params
            _checkEmailStatus.value = Event(result.data)
        }
        is Result.Error -> _errorMessage.value =
            Event(result.exception.message ?: "Server Err")
        else -> _errorMessage.value = Event("Server Err")
    }
    _loading.value = Event(false)
}
