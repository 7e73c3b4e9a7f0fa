package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.SubmitMemberRequest

import kotlin.Pair

/**
 * Posts Pair(true, data) on success. The first element is never false here, because failures go to
 * _accountInputError instead.
 */
internal suspend fun RegistrationViewModel.accountInput(submitMemberRequest: SubmitMemberRequest) {
    when (val result = repo.submitMember(submitMemberRequest)) {
        is Result.Success -> {
            _accountInputStatus.value = Event(Pair(true, result.data))
        }
        is Result.Error -> {
            // Posts an empty string when the exception carries no message.
            _accountInputError.value = Event(result.exception.message ?: "")
        }
    }
    _loading.value = Event(false)
}
