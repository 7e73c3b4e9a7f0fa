package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.GetTaskDetailEvent
import com.torraro.shopping.core.event.PurchaseSuccess
import com.torraro.shopping.core.event.UpdateHistoryEvent
import com.torraro.shopping.core.event.UpdateHomeEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

suspend fun CheckOutViewModel.postAnswer(groupOrderId : String?){
    val status = PaymentStatus.PAYMENT_STATUS_DONE

    _loading.value = Event(true)


    val createOrderGroup = createPostAnswer(groupOrderId)
    Timber.d("submitOrder ==> ${createOrderGroup.map}")


    when (val result = repo.submitOrder(createPostAnswer(null))) {
        is Result.Success -> {
            // Prefers orderId; originalOrderId is used when orderId is null or empty.
            setOrderId(if (!result.data.orderId.isNullOrEmpty()) result.data.orderId!! else result.data.originalOrderId.toString())
            billId = result.data.billId
            postAnswerResponse = result.data
            EventBus.getDefault().post(GetTaskDetailEvent())

            // The cart and delivery type are cleared only for a paid non-buy-now order; a buy-now
            // order leaves them.
            if(result.data.paymentStatus == status.type && !buyNow){
                repo.clearCart()
                AppSingleton.deliveryType = null
                pref.deliveryType = null
            }

            if(result.data.paymentStatus != null && result.data.paymentStatus == status.type){
                EventBus.getDefault().post(PurchaseSuccess())
                EventBus.getDefault().post(UpdateHomeEvent())
                EventBus.getDefault().post(UpdateHistoryEvent())
            }

            _curLogistics.value?.deliveryTime = result.data.deliveryTime

            _postAnswerResult.value =
                Event(result.data)
        }

        is Result.Error -> {
            if (result.exception.message == null) {
                // The Boolean marks a generic server error; false carries the exception's own
                // message.
                _postAnswerError.value =
                    Event(Pair(true, "Server Err"))
            } else {
                _postAnswerError.value =
                    Event(Pair(false, "${result.exception.message}"))
            }
        }

        else -> {
            // Any other result is reported as a generic server error.
            _postAnswerError.value =
                Event(Pair(true, "Server Err"))
        }
    }

    // Loading ends on every path, including errors.
    _loading.value = Event(false)
}
