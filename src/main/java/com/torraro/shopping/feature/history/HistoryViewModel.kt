/*
 * Drives an order history screen: it loads paged order history, cancels an order and refills the
 * cart from a past order, each in a coroutine on viewModelScope. Each result goes to its own
 * LiveData, and failures go to separate error LiveData. All three methods clear the loading flag
 * when their request ends, but only fetchData sets it to true. A successful repeat also clears the
 * repository cart, stores the delivery type in AppSingleton and preferences, and posts a
 * CartListDataUpdateEvent on the default EventBus.
 */
package com.torraro.shopping.feature.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torraro.shopping.core.Event
import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.core.data.DataRepository
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.CancelOrderRequest
import com.torraro.shopping.core.data.model.GetCartRequest
import com.torraro.shopping.core.data.model.OrderHistoryRequest
import com.torraro.shopping.core.data.model.OrderHistoryResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.core.data.source.pref.PreferenceStorage
import com.torraro.shopping.core.event.CartListDataUpdateEvent
import com.torraro.shopping.feature.store.model.DeliveryType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class HistoryViewModel(
    val repo: DataRepository,
    val pref: PreferenceStorage
) : ViewModel() {

    /**
     * Only fetchData emits true here; every method emits false once its request finishes, whether
     * it succeeded or failed.
     */
    val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading

    /**
     * The first value of the pair is the requested page number, carried alongside the response so
     * observers know which page arrived.
     */
    val _orderData = MutableLiveData<Event<Pair<Int, OrderHistoryResponse>>>()
    val orderData: LiveData<Event<Pair<Int, OrderHistoryResponse>>>
        get() = _orderData

    val _items = MutableLiveData<Event<List<Product>>>()
    val items get() = _items

    val _getProductErr = MutableLiveData<Event<String>>()
    val productErr: LiveData<Event<String>>
        get() = _getProductErr

    val _cancelOrder = MutableLiveData<Event<BaseResponse>>()
    val cancelOrder: LiveData<Event<BaseResponse>>
        get() = _cancelOrder

    val _cancelOrderError = MutableLiveData<Event<String>>()
    val cancelOrderError: LiveData<Event<String>>
        get() = _cancelOrderError

    fun fetchData(page: Int, type: Int) {
        _loading.value = Event(true)
        viewModelScope.launch {
            // Pages are requested ten orders at a time. A failed or non-success result posts
            // nothing to orderData and only ends loading.
            val res = repo.getOrderHistory(OrderHistoryRequest(page, 10, type))
            if (res is Result.Success) {
                _orderData.value = Event(Pair(page, res.data))
            }
            _loading.value = Event(false)
        }
    }

    fun cancelOrder(repeatItemId: Long) {
        viewModelScope.launch {
            val time = System.currentTimeMillis()
            when (val res = repo.cancelOrder(CancelOrderRequest(repeatItemId.toString()))) {
                is Result.Success -> {
                    // keep the loading state visible for at least 400 ms
                    val timeDelay = 400 - (System.currentTimeMillis() - time)
                    // Example: if the server replied in 150 ms, timeDelay is 250 and the result
                    // waits that long; at 500 ms it is -100 and the result is posted at once.
                    // Error paths skip this wait.
                    Timber.e("timeDelay $timeDelay")
                    if (timeDelay > 0) delay(timeDelay)
                    _cancelOrder.value = Event(res.data)
                }
                is Result.Error -> {
                    // A null exception message falls back to "Server Err", and any result that is
                    // neither Success nor Error is reported with the same text.
                    _cancelOrderError.value = Event(res.exception.message?: "Server Err")
                }
                else -> {
                    _cancelOrderError.value = Event("Server Err")
                }
            }
            _loading.value = Event(false)
        }
    }

    fun fetchDataRepeat(repeatItemId: Long, itemType: Int, isDelivery: Boolean) {
        viewModelScope.launch {
            val time = System.currentTimeMillis()
            when (val res = repo.getProductList(GetCartRequest(repeatItemId, itemType), true)) {
                is Result.Success -> {
                    // keep the loading state visible for at least 400 ms
                    val timeDelay = 400 - (System.currentTimeMillis() - time)
                    Timber.e("timeDelay $timeDelay")
                    if (timeDelay > 0) delay(timeDelay)
                    // The item list is posted before the cart is cleared and the delivery type is
                    // stored.
                    _items.value = Event(res.data.getCartList())
                    repo.clearCart()
                    // isDelivery selects DELIVERY, otherwise TAKE_OUT. The same value is written
                    // to both the in-memory singleton and preferences so the two agree.
                    val type = if (isDelivery) DeliveryType.DELIVERY.type
                                else DeliveryType.TAKE_OUT.type
                    AppSingleton.deliveryType = type
                    pref.deliveryType = type
                    // EventBus subscribers receive the same cart list that was just posted to
                    // items.
                    EventBus.getDefault()
                        .post(CartListDataUpdateEvent(res.data.getCartList()))
                }
                is Result.Error -> {
                    _getProductErr.value = Event(res.exception.message?: "Server Err")
                }
                else -> {
                    _getProductErr.value = Event("Server Err")
                }
            }
            _loading.value = Event(false)
        }
    }
}
