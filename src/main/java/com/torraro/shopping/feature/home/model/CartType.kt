/*
 * Pairs each of three cart kinds with a fixed string code, 1 to 3.
 */
package com.torraro.shopping.feature.home.model

enum class CartType(val type: String) {
    NORMAL("1"),
    GROUP_ORDER("2"),
    MULTIPLE_STORE("3")
}
