/*
 * String codes for how a discount unit is expressed: MONEY is "1" and PERCENT is "2".
 */
package com.torraro.shopping.feature.checkout.model

enum class SaleConditionUnitType(val type: String) {
    MONEY("1"),
    PERCENT("2")
}
