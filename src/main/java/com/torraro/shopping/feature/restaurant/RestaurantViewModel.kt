/*
 * Loads a store's detail and pages of products through DataRepository, running each request in
 * viewModelScope and publishing results as one-shot Event values through LiveData. getStoreDetail
 * and searchProduct each send a Result.Success to their own LiveData. Failures from both go to
 * storeDetailError, carrying the exception message or the fallback text "Server Err". Each call
 * ends by posting false to the private loading flag.
 */
package com.torraro.shopping.feature.restaurant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.SearchProductRequest
import com.torraro.shopping.core.data.model.SearchProductResponse
import com.torraro.shopping.feature.categories.model.CategoryItem
import com.torraro.shopping.feature.restaurant.model.GetStoreDetailRequest
import com.torraro.shopping.feature.restaurant.model.GetStoreDetailResponse
import com.torraro.shopping.feature.store.model.StoreModel
import kotlinx.coroutines.launch

class RestaurantViewModel(
    private val repo: DataRepository
) : ViewModel() {

    private val _loading = MutableLiveData<Event<Boolean>>()

    /**
     * Each page of results is paired with the pageIndex that requested it, so observers can place
     * the page. For example, searchProduct(2, 20) posts Pair(2, response) on success.
     */
    private val _products = MutableLiveData<Event<Pair<Int, SearchProductResponse>>>()
    val products: LiveData<Event<Pair<Int, SearchProductResponse>>> = _products

    val _store = MutableLiveData<Event<StoreModel>>()

    private val _storeDetail = MutableLiveData<Event<GetStoreDetailResponse>>()
    val storeDetail: LiveData<Event<GetStoreDetailResponse>> = _storeDetail

    val _storeDetailError = MutableLiveData<Event<String>>()
    val storeDetailError: LiveData<Event<String>> = _storeDetailError

    fun getStoreDetail(groupOrderId: String) {
        viewModelScope.launch {
            val store = repo.getStoreDetail(GetStoreDetailRequest(groupOrderId))
            if (store is Result.Success) {
                _storeDetail.value = Event(store.data)
            } else if(store is Result.Error) {
                _storeDetailError.value = Event(store.exception.message?:"Server Err")
            } else {
                _storeDetailError.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }

    fun searchProduct(
        pageIndex: Int,
        pageSize: Int,
        category: CategoryItem? = null,
        storeId: String? = null,
        query: String? = null,
        districtId: String? = null,
        wardId: String? = null
    ) {
        // Loading is set to true synchronously, before the coroutine starts. The coroutine resets
        // it to false after whichever result branch runs.
        _loading.value = Event(true)
        viewModelScope.launch {
            // Only the category's id goes into the request. A null category sends a null id, just
            // like the other optional filters left at their null defaults.
            val res = repo.searchProduct(
                SearchProductRequest(
                    pageIndex,
                    pageSize,
                    category?.id,
                    storeId,
                    query,
                    districtId,
                    wardId
                )
            )
            if (res is Result.Success) {
                _products.value = Event(Pair(pageIndex, res.data))
            } else if(res is Result.Error) {
                // Search failures are posted to the same error LiveData as store-detail failures,
                // not to products, so the products LiveData only ever receives successful pages.
                _storeDetailError.value = Event(res.exception.message?:"Server Err")
            } else {
                _storeDetailError.value = Event("Server Err")
            }
            _loading.value = Event(false)
        }
    }
}
