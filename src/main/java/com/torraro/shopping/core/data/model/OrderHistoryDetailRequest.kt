/*
 * Requests one order's details by taskId, with a flag for order info and a nullable
 * notificationHistory value.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

class OrderHistoryDetailRequest(val taskId:Long,val isGetOrderInfo:Boolean,val notificationHistory:Long?):BaseRequest()
