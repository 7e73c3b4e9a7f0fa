/*
 * Loads, deletes and marks notifications through DataRepository inside viewModelScope coroutines,
 * and reports to the UI through LiveData holding one-shot Event wrappers. getNotification turns
 * loading on before the request and off after it, and publishes the page number together with the
 * response so an observer knows which page it got. deleteNotification and updateNotification
 * publish only error messages, so a successful delete or update sends no data back.
 */
package com.torraro.shopping.feature.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.NotificationRequest
import com.torraro.shopping.core.data.model.NotificationResponse
import com.torraro.shopping.core.data.model.UpdateNotificationRequest

import kotlinx.coroutines.launch

class NotificationViewModel(private val repo: DataRepository) : ViewModel() {
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: MutableLiveData<Event<Boolean>> = _loading

    private val _loadingDeleting = MutableLiveData<Event<Boolean>>()
    val loadingDeleting: MutableLiveData<Event<Boolean>> = _loadingDeleting

    private val _items = MutableLiveData<Event<Pair<Int, NotificationResponse>>>()
    val items: LiveData<Event<Pair<Int, NotificationResponse>>> = _items

    private val _errEventMessages = MutableLiveData<Event<String>>()
    val errEventMessages: LiveData<Event<String>> = _errEventMessages

    fun getNotification(page: Int, limit: Int) {
        // This is set before the coroutine starts, so loading shows at once. It uses setValue, so
        // the caller must be on the main thread.
        _loading.value = Event(true)
        viewModelScope.launch {
            when (val result =
                repo.getNotification(
                    NotificationRequest(
                        page = page,
                        limit = limit
                    )
                )) {
                is Result.Success -> {
                    // For example, getNotification(2, 20) that succeeds emits Event(Pair(2,
                    // response)). Any other result is dropped with no error message, and only
                    // loading turns false.
                    _items.value = Event(Pair(page, result.data))
                }
                else -> {}
            }
            _loading.value = Event(false)

        }
    }

    fun deleteNotification(id: Double) {
        viewModelScope.launch {
            // Every branch below resets loadingDeleting to false, so the indicator clears whether
            // the delete succeeds or fails.
            _loadingDeleting.value = Event(true)

            when (val result =
                repo.deleteNotification(
                    UpdateNotificationRequest(
                        id = id,
                    )
                )) {
                is Result.Success -> {
                    _loadingDeleting.value = Event(false)
                }
                is Result.Error -> {
                    _loadingDeleting.value = Event(false)
                    // The message falls back to "Server Err" when the exception has none.
                    _errEventMessages.value = Event(result.exception.message ?: "Server Err")
                }
                else -> {
                    _loadingDeleting.value = Event(false)
                    // This branch covers Result values other than Success and Error, which have no
                    // exception to read.
                    _errEventMessages.value = Event("Server Err")

                }
            }

        }
    }

    /**
     * A success publishes nothing, and only failures reach errEventMessages.
     */
    fun updateNotification(id: Double) {
        viewModelScope.launch {
            when (val result =
                repo.updateNotification(UpdateNotificationRequest(id = id))) {
                is Result.Success -> {
                }
                is Result.Error -> {
                    _errEventMessages.value = Event(result.exception.message ?: "Server Err")
                }
                else -> {
                    _errEventMessages.value = Event("Server Err")

                }
            }

        }
    }
}
