/*
 * Does nothing when invoked; the cart click listener passes it as the popup's second action.
 */
package com.torraro.shopping.feature.home

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
