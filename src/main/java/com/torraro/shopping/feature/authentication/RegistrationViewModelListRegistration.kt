package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.Result

/**
 * Failures post to the shared _errorMessage, so other requests' errors arrive on the same stream.
 */
internal suspend fun RegistrationViewModel.listRegistration() {
    when (val result = repo.listRegistration(BaseRequest())) {
        is Result.Success -> {
            _listRegistrationStatus.value = Event(result.data)
        }
        is Result.Error -> {
            _errorMessage.value = Event(result.exception.message ?: "Server Err")
        }
        else -> _errorMessage.value = Event("Server Err")
    }
    _loading.value = Event(false)
}
