package com.torraro.shopping.feature.checkout.enum_

/**
 * Payment methods a store accepts, as EstimatedList's supported_payment_type string. Cash and card
 * use the same codes as PaymentType.
 */
enum class SupportPaymentType(val type: String) {
    CASH("1"),
    CREDIT_CARD("2"),
    BOTH("3")
}
