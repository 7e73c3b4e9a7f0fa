/*
 * Payment states keyed by an integer type code, where the codes are 1, 2 and 6 rather than
 * consecutive.
 */
package com.torraro.shopping.feature.checkout

enum class PaymentStatus(val type: Int) {
    PAYMENT_STATUS_DONE(1), PAYMENT_STATUS_PENDING_OTP(2), PAYMENT_STATUS_PENDING_URL(6)
}
