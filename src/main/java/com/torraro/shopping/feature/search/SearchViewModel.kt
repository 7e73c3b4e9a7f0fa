/*
 * Runs store searches through the repository and publishes each outcome as one-shot events for the
 * fragment. Every call marks loading true, searches in viewModelScope, and on success posts the
 * requested page number paired with the response, so the observer can tell a first page from a
 * later one. Loading returns to false afterwards whether or not the search succeeded.
 */
package com.torraro.shopping.feature.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.CategoriesResponse
import com.torraro.shopping.core.data.model.SearchStoreRequest
import com.torraro.shopping.core.data.model.SearchStoreResponse
import com.torraro.shopping.feature.categories.model.CategoryItem
import kotlinx.coroutines.launch
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val repo: DataRepository
) : ViewModel() {

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _categories = MutableLiveData<Event<Pair<Int, CategoriesResponse>>>()

    private val _store = MutableLiveData<Event<Pair<Int, SearchStoreResponse>>>()
    val store: LiveData<Event<Pair<Int, SearchStoreResponse>>> = _store

    init {
        // Starts with page 0 and no keyword, so the list fills before anything is typed.
        searchStore(0, 10)
    }

    /**
     * Search store
     */
    fun searchStore(
        page: Int,
        limit: Int,
        category: CategoryItem? = null,
        keyword: String? = null,
        districtId: String? = null,
        wardId: String? = null
    ) {
        _loading.value = Event(true)
        viewModelScope.launch {
            val dataResult = repo.searchStore(
                SearchStoreRequest(page, limit, category?.id, keyword, districtId, wardId))
            // A failed search posts nothing to store, leaving the shown list as it was.
            if (dataResult is Result.Success) {
                _store.value = Event(page to dataResult.data)
            }

            _loading.value = Event(false)
        }
    }
}
