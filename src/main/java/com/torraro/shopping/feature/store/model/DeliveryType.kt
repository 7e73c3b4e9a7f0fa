/*
 * Pairs take-out and delivery with the string codes "-1" and "0".
 */
package com.torraro.shopping.feature.store.model

enum class DeliveryType(val type: String) {
    TAKE_OUT("-1"),
    DELIVERY("0")
}
