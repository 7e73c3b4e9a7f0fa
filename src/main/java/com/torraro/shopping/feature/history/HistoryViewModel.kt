package com.torraro.shopping.feature.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.OrderHistoryRequest
import com.torraro.shopping.core.data.model.OrderHistoryResponse
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.pref.PreferenceStorage
import kotlinx.coroutines.launch

/**
 * Backing fields are public so the cancelOrder and fetchDataRepeat extension functions in other
 * files can post to them.
 */
class HistoryViewModel(
    val repo: DataRepository,
    val pref: PreferenceStorage
) : ViewModel() {

    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading

    val _orderData = MutableLiveData<Event<Pair<Int, OrderHistoryResponse>>>()
    val orderData: LiveData<Event<Pair<Int, OrderHistoryResponse>>>
        get() = _orderData

    val _items = MutableLiveData<Event<List<Product>>>()
    val items get() = _items

    val _getProductErr = MutableLiveData<Event<String>>()
    val getProductErr: LiveData<Event<String>>
        get() = _getProductErr

    val _cancelOrder = MutableLiveData<Event<BaseResponse>>()
    val cancelOrder: LiveData<Event<BaseResponse>>
        get() = _cancelOrder

    val _cancelOrderError = MutableLiveData<Event<String>>()
    val cancelOrderError: LiveData<Event<String>>
        get() = _cancelOrderError

    /**
     * Requests one page of 10 orders of the given type. The page number travels with the response
     * so observers know which page arrived.
     */
    fun fetchData(page: Int, type: Int) {
        _loading.value = Event(true)
        viewModelScope.launch {
            val res = repo.getOrderHistory(OrderHistoryRequest(page, 10, type))
            if (res is Result.Success) {
                // A failed result emits nothing here; only the loading flag is cleared.
                _orderData.value = Event(Pair(page, res.data))
            }
            _loading.value = Event(false)
        }
    }
}
