/*
 * Loads store categories for a district and ward through DataRepository and exposes them, a
 * loading flag and the current address as LiveData. getCategories raises loading and awaits the
 * repository on viewModelScope. It publishes the response only on Result.Success, then lowers
 * loading whatever the outcome.
 */
package com.torraro.shopping.feature.store.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.CategoriesResponse
import com.torraro.shopping.core.data.model.GetCategoryRequest
import com.torraro.shopping.core.data.source.local.entity.Address

import kotlinx.coroutines.launch

class CategoryViewModel(val repo: DataRepository) : ViewModel() {
    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading
    val _categories = MutableLiveData<Event<Pair<Int, CategoriesResponse?>>>()
    val categories: LiveData<Event<Pair<Int, CategoriesResponse?>>> = _categories
    val _address = MutableLiveData<Address>()
    val address: LiveData<Address> = _address

    fun getCategories(districtId: String?, wardId: String?) {
        _loading.value = Event(true)
        viewModelScope.launch {
            val req = GetCategoryRequest(
                districtId = districtId,
                wardId = wardId
            )
            // Any non-success result leaves categories at its previous value, so observers see
            // only the loading event drop.
            when (val categories = repo.getCategories(req)) {
                is Result.Success -> {
                    // The first pair element is always 0 when set from this method.
                    _categories.value = Event(Pair(0, categories.data))
                }
                else -> {
                }
            }

            _loading.value = Event(false)
        }
    }

    fun updateCurrentAddress(addr: Address) {
        _address.value = addr
    }
}
