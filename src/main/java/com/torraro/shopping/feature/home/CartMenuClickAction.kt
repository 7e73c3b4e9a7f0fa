/*
 * Callback that opens the cart screen through the listener's activity.
 */
package com.torraro.shopping.feature.home

class CartMenuClickAction(private val listener: CartMenuClickListener) : Function0<Unit> {
    override fun invoke() {
        listener.activity.gotoCartScreen()
    }
}
