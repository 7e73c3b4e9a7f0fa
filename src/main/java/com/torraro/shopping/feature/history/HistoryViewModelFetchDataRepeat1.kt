package com.torraro.shopping.feature.history

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.GetCartRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.CartListDataUpdateEvent
import com.torraro.shopping.feature.store.model.DeliveryType
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * On success, replaces the local cart with the repeated order's items and stores the chosen
 * delivery type.
 */
suspend fun HistoryViewModel.fetchDataRepeat(repeatItemId: Long, itemType: Int, isDelivery: Boolean) {
    val time = System.currentTimeMillis()
    when (val res = repo.getProductList(GetCartRequest(repeatItemId, itemType), true)) {
        is Result.Success -> {
            // keep the loading state visible for at least 400 ms
            val timeDelay = 400 - (System.currentTimeMillis() - time)
            Timber.e("timeDelay $timeDelay")
            if (timeDelay > 0) delay(timeDelay)
            _items.value = Event(res.data.cartList)
            repo.clearCart()
            val type = if (isDelivery) DeliveryType.DELIVERY.type
                        else DeliveryType.TAKE_OUT.type
            // Delivery type is kept in memory and in preferences so both agree.
            AppSingleton.deliveryType = type
            pref.setDeliveryType(type)
            // Posted last, after the cart is cleared and the delivery type is set.
            EventBus.getDefault()
                .post(CartListDataUpdateEvent(res.data.cartList))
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
