package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.SecureTranModel
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.PurchaseSuccess
import com.torraro.shopping.core.event.UpdateHistoryEvent
import com.torraro.shopping.core.event.UpdateHomeEvent

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Status 1 is treated as a completed purchase. Any other value reports failure on the result
 * screen.
 */
internal suspend fun CheckOutViewModel.checkingPaymentStatus(gotoResultScreen: Boolean, status: Int) {
    val req = SecureTranModel(taskId)
    Timber.d("Payment Request: ${req.map?.toString()}")
    // call to secureTran API
    when (val res = repo.secureTran(req)) {
        is Result.Success -> {

            res.data.orderId?.let {
                // An empty orderId leaves the stored orderId and delivery time unchanged.
                if (it.isNotEmpty()) {
                    orderId = it
                    postAnswerResponse?.orderId = orderId
                    _curLogistics.value?.deliveryTime = res.data.deliveryTime
                }
            }

            EventBus.getDefault().post(UpdateHomeEvent())
            EventBus.getDefault().post(UpdateHistoryEvent())

            if (gotoResultScreen) {
                // Cart and saved delivery type are cleared only for a successful non-buy-now
                // checkout.
                if (status == 1 && !buyNow) {
                    repo.clearCart()
                    AppSingleton.deliveryType = null
                    pref.deliveryType = null
                }

                if (status == 1) {
                    EventBus.getDefault().post(PurchaseSuccess())
                }

                _purchaseResult.value = Event(if (status == 1) Pair(true, orderId) else Pair(false, ""))
            } else {
                // Without the result screen, only isMakeComplete is reset and no purchase result
                // is emitted.
                isMakeComplete = false
            }
        }
        is Result.Error -> {
            // A null message yields an empty string here, not "Server Err".
            _purchaseResult.value = Event(Pair(false, res.exception.message ?: ""))
        }
        else -> _purchaseResult.value = Event(Pair(false, "Server Err"))
    }

    _loadingProgress.value = Event(false)
}
