package com.torraro.shopping.core.event

/**
 * Maps three store states to the string codes "-1", "0" and "1".
 */
enum class StoreOpenStatus(val status : String) {
    OPEN_SOON("-1"), OPENING("0"), CLOSED("1")
}
