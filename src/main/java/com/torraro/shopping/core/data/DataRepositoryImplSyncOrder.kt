/*
 * Adds a suspend order-sync call on DataRepositoryImpl that passes the finish request to remoteRep
 * and returns its Result unchanged.
 */
package com.torraro.shopping.core.data

import com.torraro.shopping.core.data.model.OrderFinishRequest
import com.torraro.shopping.core.data.model.OrderFinishResponse

suspend fun DataRepositoryImpl.syncOrderSuspend(req: OrderFinishRequest): Result<OrderFinishResponse> {
    return remoteRep.finishSubmitOrder(req)
}
