package com.torraro.shopping.feature.checkout

import com.torraro.shopping.core.Event
import com.torraro.shopping.core.data.Result

internal suspend fun CheckOutViewModel.deleteGroupOrder(groupId: String) {
    when (val res = repo.deleteGroupOder(DeleteGroupOderRequest(groupId))) {
        is Result.Success -> {
            _deleteGroupOderSuccess.value = Event(res.data)
            // The local cart is cleared only after the server confirms the deletion.
            repo.clearCart()
        }
        is Result.Error -> {
            _errEventMessages.value = Event(res.exception.message ?: "Server Err")
        }
        else -> _errEventMessages.value = Event("Server Err")
    }
    _loading.value = Event(false)
}
