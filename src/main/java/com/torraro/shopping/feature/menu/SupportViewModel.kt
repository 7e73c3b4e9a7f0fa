/*
 * Sends a support request through the repository on viewModelScope and reports the result as
 * events: loading state, a success status, or an error message.
 */
package com.torraro.shopping.feature.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.TechSupportRequest
import kotlinx.coroutines.launch

class SupportViewModel(val repo: DataRepository) : ViewModel() {
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading
    private val _snackbarText = MutableLiveData<Event<String>>()
    private val _status = MutableLiveData<Event<Int>>()
    val status: LiveData<Event<Int>> = _status
    private val _statusError = MutableLiveData<Event<String>>()
    val statusError : LiveData<Event<String>> = _statusError

    fun sendTechSupport(title: String, content: String, name: String, email: String) {
        // Set before the coroutine starts, so the progress dialog appears at once.
        _loading.value = Event(true)
        viewModelScope.launch {
            val result = repo.sendTechSupport(TechSupportRequest(title, content, name, email))
            if (result is Result.Success) {
                _status.value = Event(1)
            } else if (result is Result.Error) {
                // A null exception message becomes an empty string.
                _statusError.value = Event(result.exception.message ?: "")
            }
            // Cleared after any result, so the progress dialog is hidden whether or not the
            // request succeeded.
            _loading.value = Event(false)
        }
    }
}
