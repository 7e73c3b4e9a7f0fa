/*
 * When run, hides the soft keyboard for the host's focused view, and does nothing if no view has
 * focus.
 */
package com.torraro.shopping.feature.home

import android.view.View

class KeyboardHideRunnable(private val host: MainActivity) : Runnable {

    override fun run() {
        val view =
            if (host.currentFocus == null) {
                View(host)
            } else {
                host.currentFocus
            }
        host.currentFocus?.let { with(host) { hideKeyboard(it) } }
    }

}
