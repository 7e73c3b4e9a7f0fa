/*
 * One page of notifications, with the end-of-list flag and the unread count.
 */
package com.torraro.shopping.core.data.model

import com.torraro.shopping.core.base.BaseResponse
import com.torraro.shopping.feature.notification.model.NotificationData
import com.google.gson.annotations.SerializedName

class NotificationResponse : BaseResponse() {
    @SerializedName("data")
    var details: List<NotificationData>? = null
        private set

    /**
     * An int flag that stays 0 when the key is missing, while unread_notification below arrives as
     * a string.
     */
    @SerializedName("is_end")
    var isEnd: Int = 0
        private set

    @SerializedName("unread_notification")
    var unReadNotification: String? = null
        private set
}
