/*
 * String codes for the kind of sale condition: AMOUNT is "1" and QUANTITY is "2".
 */
package com.torraro.shopping.feature.checkout.model

enum class SaleConditionType(val type: String) {
    AMOUNT("1"),
    QUANTITY("2")
}
