package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.MBCInputRequest

/**
 * Uses the same checkUserId call as mbcInput, with phone as mId. The fb_id parameter shadows the
 * view model property of that name.
 */
internal suspend fun RegistrationViewModel.signUp(phone: String, email: String, fb_id: String) {
    when (val result = repo.checkUserId(
        MBCInputRequest(
            mId = phone,
            user_status = "0",
            email = email,
            facebook_id = fb_id
        )
    )) {
        is Result.Success -> {
            // Shares the mbcInput result streams.
            _mbcInputStatus.value = Event(result.data)
        }
        is Result.Error -> {
            _mbcInputError.value = Event(result.exception.message ?: "")
        }
    }
    _loading.value = Event(false)
}
