package com.torraro.shopping.core.data.model

/**
 * The "type" of a notification or push. Pushes and the notification list carry it as a string,
 * so callers compare against type.toString(); a missing or empty type is a plain message.
 */
enum class NotificationType(val type: Int) {
    ORDER_STATUS(1),
    PROMOTION(2),
    PAYMENT_STATUS(3),
    REFERRAL(4),
    CHAT(5),
    GROUP_ORDER_UPDATE(6)
}
