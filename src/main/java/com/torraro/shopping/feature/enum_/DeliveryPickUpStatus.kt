/*
 * String codes for the delivery choice: delivery is "0" and take-out is "-1".
 */
package com.torraro.shopping.feature.enum_

// delivery option
enum class DeliveryPickUpStatus(val status: String) {
    DELIVERY("0"), TAKE_OUT("-1")
}
