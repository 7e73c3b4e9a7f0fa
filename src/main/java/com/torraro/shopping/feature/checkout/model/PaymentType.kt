/*
 * Gives each payment method an integer code: cash is 1 and credit card is 2.
 */
package com.torraro.shopping.feature.checkout.model

enum class PaymentType(val type: Int) {
    CASH(1),
    CREDIT_CARD(2)
}
