/*
 * Maps each card brand to the string code that CardAdapter compares with cardType.
 */
package com.torraro.shopping.feature.card.enum_

enum class CreditCardType(val type: String) {
    VISA("1"),
    MASTERCARD("2"),
    AMEX("3"),
    DINERS_CLUB("4"),
    DISCOVER("5"),
    JCB("6")
}
