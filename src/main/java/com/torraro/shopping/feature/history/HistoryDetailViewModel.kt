/*
 * Loads an order's history details, and separately the products for repeating an order, and
 * exposes the results through LiveData. Each loader runs in viewModelScope and calls the
 * repository. On success it waits until at least 400 ms have passed since the call began, then
 * publishes the data. Both loaders end by setting loading to false, but only getOrderDetail sets
 * it to true.
 */
package com.torraro.shopping.feature.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.CartResponse
import com.torraro.shopping.core.data.model.GetCartRequest
import com.torraro.shopping.core.data.model.OrderHistoryDetailRequest
import com.torraro.shopping.core.data.model.OrderHistoryDetailResponse
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.history.model.OrderData
import com.torraro.shopping.feature.history.model.OrderDetail

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class HistoryDetailViewModel(val repo: DataRepository) : ViewModel() {

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _orderData = MutableLiveData<OrderData>()
    val orderData: LiveData<OrderData> = _orderData

    private val _orderDetail = MutableLiveData<List<OrderDetail>>()
    val orderDetail: LiveData<List<OrderDetail>> = _orderDetail

    private val _items = MutableLiveData<Event<List<Product>>>()
    val items: MutableLiveData<Event<List<Product>>> = _items

    /**
     * taskId, inclusiveOrder and the nullable notificationHistory go straight into
     * OrderHistoryDetailRequest. loading is set before the coroutine starts, so observers see it
     * at once.
     */
    fun getOrderDetail(taskId: Long, notificationHistory: Long?, inclusiveOrder: Boolean) {
        _loading.value = Event(true)
        viewModelScope.launch {
            val start = System.currentTimeMillis()
            val orderDetailRequest =
                OrderHistoryDetailRequest(taskId, inclusiveOrder, notificationHistory)
            val result =
                repo.getOrderDetail(orderDetailRequest)
            if (result is Result.Success<*>) {
                // wait until at least 400 ms have passed since the request started
                val timeDelay = 400L - (System.currentTimeMillis() - start)
                Timber.e("timeDelay $timeDelay")
                // A reply after 150 ms gives a delay of 250 ms. A reply after 500 ms gives -100,
                // so there is no wait.
                if (timeDelay > 0) {
                    delay(timeDelay)
                }
                // Both values come from the same response. orderData changes only when
                // getOrderDataToShow() returns non-null, so otherwise the earlier value stays.
                _orderDetail.value = (result.data as OrderHistoryDetailResponse).details
                val orderDataToShow = (result.data as OrderHistoryDetailResponse).getOrderDataToShow()
                orderDataToShow?.let { _orderData.value = it }
            }
            // Reached after both success and a non-success result, so the loading state ends
            // either way.
            _loading.value = Event(false)
        }
    }

    /**
     * repeatItemId and itemType form the GetCartRequest, and true is passed to getProductList as
     * given. loading is not set to true here, only to false at the end.
     */
    fun fetchDataRepeat(repeatItemId: Long, itemType: Int) {
        viewModelScope.launch {
            val start = System.currentTimeMillis()
            val result = repo.getProductList(GetCartRequest(repeatItemId, itemType), true)
            if (result is Result.Success<*>) {
                val timeDelay = 400L - (System.currentTimeMillis() - start)
                Timber.e("timeDelay $timeDelay")
                if (timeDelay > 0) {
                    delay(timeDelay)
                }
                // The cart list is wrapped in an Event before it is published to items.
                _items.value = Event((result.data as CartResponse).getCartList())
            }
            _loading.value = Event(false)
        }
    }
}
