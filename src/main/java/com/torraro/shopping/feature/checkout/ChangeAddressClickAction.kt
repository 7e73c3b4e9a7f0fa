/*
 * A shared no-argument action whose invoke does nothing when called.
 */
package com.torraro.shopping.feature.checkout

object ChangeAddressClickAction: Function0<Unit>{
    override fun invoke() { }
}
