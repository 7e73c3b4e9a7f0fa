/*
 * Runs paged store searches. searchStore sets loading, builds a SearchStoreRequest from the page,
 * limit and filters, and calls the repository. On success it publishes the response paired with
 * the requested page, and it clears loading in every case.
 */
package com.torraro.shopping.feature.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.SearchStoreRequest
import com.torraro.shopping.core.data.model.SearchStoreResponse

import kotlinx.coroutines.launch

class ProductsViewModel(private val repo: DataRepository) : ViewModel() {
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _store = MutableLiveData<Event<Pair<Int, SearchStoreResponse>>>()
    val store: LiveData<Event<Pair<Int, SearchStoreResponse>>> = _store

    fun searchStore(
        page: Int, limit: Int,
        category: String?,
        keyword: String?,
        districtId: String?,
        wardId: String?,
    ) {
        // loading is set before the coroutine starts, so the busy state appears at once, before
        // the repository call.
        _loading.value = Event(true)


        viewModelScope.launch {
            val result = repo.searchStore(
                SearchStoreRequest(
                    page,
                    limit,
                    category,
                    keyword,
                    districtId,
                    wardId,
                )
            )
            if (result is Result.Success) {
                // Pairing the response with page tells the observer which request the data
                // answers; a failed search publishes nothing to store.
                _store.value = Event(Pair(page, result.data))
            }
            _loading.value = Event(false)
        }
    }
}
