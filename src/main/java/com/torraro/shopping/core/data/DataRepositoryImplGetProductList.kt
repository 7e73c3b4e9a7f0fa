package com.torraro.shopping.core.data

import com.torraro.shopping.core.data.model.CartResponse
import com.torraro.shopping.core.data.model.GetCartRequest
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.event.CartListDataUpdateEvent
import org.greenrobot.eventbus.EventBus

suspend fun DataRepositoryImpl.getProductListSuspend(
    cartRequest: GetCartRequest,
    isRepeat: Boolean
): Result<CartResponse> {
    val result = remoteRep.getCartFromServer(cartRequest)
    if (result is Result.Success) {
        // A repeat fetch returns the server result without refreshing local products, posting the
        // update event or changing the group order id.
        if (!isRepeat) {
            localRep.addProducts(result.data.getCartList())
            // notify listeners with the cart list just stored locally
            EventBus.getDefault().post(CartListDataUpdateEvent(result.data.getCartList()))
            AppSingleton.groupOrderId = result.data.groupId
        }
        return result
    } else if(result is Result.Error) {
        return result
    }

    // Reached only for Loading, since Result is sealed with just three cases.
    return Result.Error(Exception("Server Err"))
}
