package com.torraro.shopping.feature.location

import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.Result
import kotlinx.coroutines.launch

/**
 * Fetches the registration list with a default BaseRequest. The loading flag is cleared afterwards
 * but never raised here.
 */
fun LocationViewModel.listRegistration(){
    viewModelScope.launch {
        val status = repo.listRegistration(BaseRequest())
        if (status is Result.Success) {
            _listRegistrationStatus.value = Event(status.data)
        } else if (status is Result.Error) {
            _error.value = Event(status.exception.message?:"Server Err")
        } else {
            _error.value = Event("Server Err")
        }
        _loading.value = Event(false)
    }
}
