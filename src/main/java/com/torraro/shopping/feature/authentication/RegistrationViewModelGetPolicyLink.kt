package com.torraro.shopping.feature.authentication

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.Result

/**
 * Failures are not reported. The links keep their previous values.
 */
internal suspend fun RegistrationViewModel.getPolicyLink() {
    val request = BaseRequest()
    when (val result = repo.getPolicyLink(request)) {
        is Result.Success -> {
            // If setting or the link is null, toString() stores the text "null", not an empty
            // string.
            term_link = result.data.setting?.term_link.toString()
            policy_link = result.data.setting?.policy_link.toString()
        }
    }
    _loading.value = Event(false)
}
