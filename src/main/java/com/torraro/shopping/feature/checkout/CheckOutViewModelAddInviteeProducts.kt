package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result
import com.torraro.shopping.feature.checkout.model.AddInviteeProductRequest

/**
 * Every outcome emits an Event, and loading is cleared whichever branch runs.
 */
internal suspend fun CheckOutViewModel.addInviteeProducts(groupOrderId: String, products: List<LocalProductModel>) {
    when (val res = repo.addInviteeProducts(AddInviteeProductRequest(groupOrderId, products))) {
        is Result.Success -> _addInviteeProductsStatus.value = Event(res.data)
        is Result.Error -> {
            // A null exception message falls back to the generic server text.
            _errEventMessages.value = Event(res.exception.message ?: "Server Err")
        }
        else -> _errEventMessages.value = Event("Server Err")
    }
    _loading.value = Event(false)
}
