package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.EstimatedListRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.LogisticsItem
import com.torraro.shopping.core.data.source.local.entity.Product
import com.torraro.shopping.feature.checkout.enum_.SupportPaymentType
import timber.log.Timber

/**
 * Fetches estimated logistics for the cart's products, then appends the current logistics entry
 * (and a card, when cards apply) to the item list before moving to the confirm screen.
 */
internal suspend fun CheckOutViewModel.loadEstimatedListBody(logisticsId: Long?, groupOrderId: String?) {

    _loading.value = Event(true)
    // With a selected address the request carries that address and the given logisticsId; without
    // one only products and buyNow are sent.
    var address = AppSingleton.address.firstOrNull { it.isSelected }
    val requestLogistic = if (address != null) {
        address.getRequestLogistic(_items.value?.filterIsInstance(Product::class.java) ?: emptyList(), buyNow).apply {
            this.logisticsId = logisticsId
        }
    } else {
        EstimatedListRequest(
            products = _items.value?.filterIsInstance(Product::class.java) ?: emptyList(), buyNow = buyNow
        )
    }
    Timber.d("getLogistics  Request ==> $requestLogistic")
    // Set only when non-null, so a null leaves the request's existing group order id untouched.
    groupOrderId?.let {
        requestLogistic.groupOrderId = it
    }
    val result = repo.getEstimatedList(requestLogistic)
    Timber.d("getLogistics ==> ${result.toString()}")
    if (result is Result.Success) {
        val response = (result as Result.Success).data
        val logistics = response.data
        Timber.d("member_point ==> $result")
        Timber.d("_curLogistics Adresss ==> ${Address.Companion}")
        Timber.d("_curLogistics ==> ${response.data.toString()}")
        Timber.d("_curLogisticsOLD ==> ${_curLogistics.value}")
        _logistics.value = logistics
        isMultipleStore.value = logistics.size > 1
        _curLogistics.value = response.data[0]
        if (response.supportedPaymentType != null) {
            supportedPaymentType.value = response.supportedPaymentType
        }
        isCash.value = response.supportedPaymentType == SupportPaymentType.CASH.type
        val data = _items.value?.toMutableList()
        data?.let { list ->
            _curLogistics.value?.let { it2 ->
                list.add(it2)
                response.taskId?.let { taskId = it }
                minDeliveryTime = response.minDeliveryTime
                maxDeliveryTime = response.maxDeliveryTime
                storeDeliveryTimeToToday = response.storeDeliveryTime
                openingHours = response.openingHours
                minPickUpTime = response.minPickUpTime
                maxPickUpTime = response.maxPickUpTime
                limitDeliveryDay = response.limitDeliveryDay
                limitPickUpDay = response.limitPickUpDay
                // These flags arrive as strings; only "1" turns them on, while null or any other
                // value means off.
                storeClosedToday = response.storeClosedToday != null && response.storeClosedToday == "1"
                disableASAP = response.disableASAP != null && response.disableASAP == "1"
                checkToEnableDateSelection()
                response.formattedFee?.let { formattedFee.value = it }
                // A missing or non-numeric fee becomes 0.0, e.g. "12.5" gives 12.5 and "abc" gives
                // 0.0.
                deliveryFee.value = response.deliveryFee?.toDoubleOrNull() ?: 0.toDouble()

                if (AppSingleton.enableCreditCard && supportedPaymentType.value != SupportPaymentType.CASH.type) {

                    if (response.cardInfo != null) {
                        // The returned CVC is blanked before the card is kept, and a returned card
                        // switches payment away from cash.
                        response.cardInfo?.cvc = ""
                        cardItem.value = response.cardInfo!!
                        isCash.value = false
                    }
                    // A card kept from earlier is still appended even when this response has none.
                    cardItem.value?.let {
                        list.add(it)
                    }
                }
            }
        }
        // Published once after all extra rows are appended, so observers get a single update.
        _items.value = data
        if (logistics.size == 1) {
            val item: LogisticsItem? = logistics[0]
            if (item != null) {
                if (item.isSellPickup) getCurStoreToShow(_storeInfo.value)?.addressToShow
                _curLogistics.value = item
            }
        }
        _loading.value = Event(false)
        // Navigation fires only on success; loading is cleared again below on every path.
        _nextToConfirmScreen.value = Event(Unit)
    } else if (result is Result.Error) {
        _errEventMessages.value = Event(result.exception.message ?: "Server Err")
    } else
        _errEventMessages.value = Event("Server Err")
    _loading.value = Event(false)
}
