/*
 * Integer codes for the create, update and delete card save operations.
 */
package com.torraro.shopping.feature.card.enum_

enum class CreditCardSaveType(val type: Int) {
    CREATE(1), UPDATE(2), DELETE(3)
}
