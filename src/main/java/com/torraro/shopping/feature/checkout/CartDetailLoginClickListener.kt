/*
 * Forwards clicks to CartDetailFragment.gotoLogin, and the id given at construction picks the flag
 * pair; capture must be a CartDetailFragment.
 */
package com.torraro.shopping.feature.checkout

import android.view.View

/**
 * Ids 0 and 1 pass opposite flag pairs to CartDetailFragment.gotoLogin.
 */
class CartDetailLoginClickListener(
    val id: Int,
    val capture: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Other ids throw NullPointerException when clicked.
        when (id) {
            0 -> (capture as CartDetailFragment).gotoLogin(false, true)
            1 -> (capture as CartDetailFragment).gotoLogin(true, false)
            else -> throw NullPointerException()
        }
    }
}
