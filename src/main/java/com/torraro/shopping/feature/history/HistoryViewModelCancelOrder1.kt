package com.torraro.shopping.feature.history

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.CancelOrderRequest
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Only clears the loading flag; setting it is left to the caller.
 */
suspend fun HistoryViewModel.cancelOrder(repeatItemId: Long) {
    val time = System.currentTimeMillis()
    when (val res = repo.cancelOrder(CancelOrderRequest(repeatItemId.toString()))) {
        is Result.Success -> {
            // keep the loading state visible for at least 400 ms
            val timeDelay = 400 - (System.currentTimeMillis() - time)
            Timber.e("timeDelay $timeDelay")
            // A call taking 150 ms waits 250 ms more; one taking 400 ms or longer waits none.
            if (timeDelay > 0) delay(timeDelay)
            _cancelOrder.value = Event(res.data)
        }
        is Result.Error -> {
            _cancelOrderError.value = Event(res.exception.message?: "Server Err")
        }
        else -> {
            _cancelOrderError.value = Event("Server Err")
        }
    }
    _loading.value = Event(false)
}
