/*
 * Returns the constant false every time it is invoked as a Boolean callback.
 */
package com.torraro.shopping.feature.home

object AppBarFalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
