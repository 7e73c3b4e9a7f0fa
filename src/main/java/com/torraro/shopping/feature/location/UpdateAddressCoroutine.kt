package com.torraro.shopping.feature.location

import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.UpdateAddressRequest
import kotlinx.coroutines.launch

/**
 * Sends the form fields to the repository and posts the response or an error. It clears the
 * loading flag but never raises it.
 */
fun LocationViewModel.addAddress(params: Map<String, String>){
    viewModelScope.launch {
        val request = UpdateAddressRequest(params)
        val status = repo.updateAddress(request)
        if (status is Result.Success) {
            _updateAddressSuccess.value = Event(status.data)
        } else if (status is Result.Error) {
            _error.value = Event(status.exception.message?:"Server Err")
        } else {
            _error.value = Event("Server Err")
        }
        _loading.value = Event(false)
    }
}
