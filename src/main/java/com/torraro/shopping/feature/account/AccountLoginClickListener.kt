/*
 * Forwards clicks to AccountFragment.gotoLogin, and the id given at construction picks the flag
 * pair.
 */
package com.torraro.shopping.feature.account

import android.view.View

/**
 * Ids 0 and 1 pass opposite flag pairs to AccountFragment.gotoLogin.
 */
class AccountLoginClickListener(
    val id: Int,
    val capture: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Ids other than 0 and 1 throw NullPointerException, but only when clicked.
        when (id) {
            0 -> (capture as AccountFragment).gotoLogin(false, true)
            1 -> (capture as AccountFragment).gotoLogin(true, false)
            else -> throw NullPointerException()
        }
    }
}
