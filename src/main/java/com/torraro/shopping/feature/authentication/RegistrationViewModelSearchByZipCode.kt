package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeRequest

/**
 * Errors land on the shared _errorMessage, which observers also read as listRegistrationError.
 */
internal suspend fun RegistrationViewModel.searchByZipCode(zipCode: String) {
    when (val result = repo.searchByZipCode(
        SearchByZipCodeRequest(zipCode)
    )
    ) {
        is Result.Success -> _zipCodeResult.value = Event(result.data)
        is Result.Error -> _errorMessage.value =
            Event(result.exception.message ?: "Server Err")
    }
    _loading.value = Event(false)
}
