/*
 * Fetches the store's top-page data and reports progress, results and failures to observers
 * through LiveData holding Event wrappers. getTopPageData marks loading true, then calls the
 * repository inside viewModelScope. On success it posts the response paired with 0; on failure it
 * posts a message. It then marks loading false.
 */
package com.torraro.shopping.feature.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseRequest
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.TopPageDataResponse
import com.torraro.shopping.core.data.source.pref.PreferenceStorage

import kotlinx.coroutines.launch

class StoreViewModel(val repo: DataRepository, val pref: PreferenceStorage) : ViewModel() {

    val _loading = MutableLiveData<Event<Boolean>>()


    val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> get() = _error

    /**
     * On success the pair's first value is 0 and its second is the response data, which the type
     * allows to be null.
     */
    val _getTopPageStatus = MutableLiveData<Event<Pair<Int, TopPageDataResponse?>>>()
    val getTopPageStatus: LiveData<Event<Pair<Int, TopPageDataResponse?>>> get() = _getTopPageStatus


    fun getTopPageData() {
        // Set before the coroutine launches, so observers get the loading event ahead of any
        // result.
        _loading.value = Event(true)


        viewModelScope.launch {

            when (val result = repo.getTopPageData(BaseRequest())) {
                is Result.Success -> {
                    _getTopPageStatus.value = Event(Pair(0, result.data))
                }

                is Result.Error -> {
                    // An exception with no message falls back to the fixed "Server Err" text.
                    _error.value = Event(
                        result.exception.message
                            ?: "Server Err"
                    )


                }
                else -> {
                    _error.value = Event(
                        "Server Err"
                    )
                }
            }
            // Runs after whichever branch matched, so the false event always follows the status or
            // error event.
            _loading.value = Event(false)

        }

    }


}
