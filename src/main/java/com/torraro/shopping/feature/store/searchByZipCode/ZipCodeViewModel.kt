/*
 * Runs zip-code searches through the repository and publishes loading, result and error states as
 * one-shot events for the screen to observe. A search sets loading to true, then calls the
 * repository inside a coroutine. It posts either the response or an error message, and finally
 * sets loading back to false.
 */
package com.torraro.shopping.feature.store.searchByZipCode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import kotlinx.coroutines.launch

class ZipCodeViewModel(
    private val repo: DataRepository
): ViewModel() {
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = _loading

    private val _address = MutableLiveData<Event<SearchByZipCodeResponse>>()
    val address: LiveData<Event<SearchByZipCodeResponse>> get() = _address

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> get() = _errorMessage

    fun searchByZipCode(zipCode: String?){
        _loading.value = Event(true)
        // The coroutine is tied to the view model's lifetime and is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            val result = repo.searchByZipCode(SearchByZipCodeRequest(zipCode))
            if (result is Result.Success){
                _address.value = Event(result.data)
            }else  if (result is Result.Error){
                // Uses "Server Err" when the exception carries no message.
                _errorMessage.value = Event(result.exception.message ?: "Server Err")
            }

            // Runs after every branch, so the loading state ends whether the search succeeded or
            // failed.
            _loading.value = Event(false)
        }
    }
}
