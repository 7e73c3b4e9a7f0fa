package com.torraro.shopping.feature.location

import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.feature.store.searchByZipCode.SearchByZipCodeRequest
import kotlinx.coroutines.launch

/**
 * Posts the lookup result or the error message. A Result that is neither Success nor Error posts
 * nothing, though loading is still cleared.
 */
fun LocationViewModel.searchByZipCode(zipCode:String){
    viewModelScope.launch {
        val request = SearchByZipCodeRequest(zipCode)
        val response = repo.searchByZipCode(request)
        if (response is Result.Success) {
            _zipCodeResult.value = Event(response.data)
        } else if (response is Result.Error) {
            _error.value = Event(response.exception.message?:"Server Err")
        }
        _loading.value = Event(false)
    }
}
