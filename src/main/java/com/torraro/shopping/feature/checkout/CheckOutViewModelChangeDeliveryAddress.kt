package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.core.data.model.ChangeDeliveryAddressRequest

internal suspend fun CheckOutViewModel.changeDeliveryAddress(
    id: String,
    lat: String,
    long: String,
    districtId: String,
    wardId: String
) {
    // Entries without a storeLocationId are skipped. A null logistics value sends an empty store
    // list.
    val listStoreId = arrayListOf<String>()
    logistics.value?.forEach {
        it.storeLocationId?.let { storeLocationId ->
            listStoreId.add(storeLocationId)
        }
    }

    val req = ChangeDeliveryAddressRequest(
        id,
        lat,
        long,
        districtId,
        listStoreId,
        wardId
    )

    when (val res = repo.changeDeliveryAddress(req)) {
        is Result.Success -> {
            _changeAddressStatus.value = Event(res.data)

            // A null or blank time from the server keeps the previously held delivery window.
            res.data.minDeliveryTime?.let { min ->
                if (min.isNotBlank()) {
                    minDeliveryTime = min
                }
            }
            res.data.maxDeliveryTime?.let { max ->
                if (max.isNotBlank()) {
                    maxDeliveryTime = max
                }
            }
        }
        is Result.Error -> {
            _changeAddressErrorMessage.value = Event(res.exception.message ?: "Server Err")
        }
        else -> _changeAddressErrorMessage.value = Event("Server Err")
    }

    // Reached after every branch, so loading always stops.
    _loading.value = Event(false)
}
