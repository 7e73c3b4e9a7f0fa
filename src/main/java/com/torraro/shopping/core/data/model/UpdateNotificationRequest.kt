package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseRequest

/**
 * id is the notification_history_id; it is sent as a whole number.
 */
class UpdateNotificationRequest(val id: Double) : BaseRequest()
