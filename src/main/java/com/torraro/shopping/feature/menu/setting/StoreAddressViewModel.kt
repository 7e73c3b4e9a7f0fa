/*
 * Stores one event callback from observeEvent and checks a chosen store id, sending the given
 * message to that callback when no store is chosen.
 */
package com.torraro.shopping.feature.menu.setting

import androidx.lifecycle.ViewModel

class StoreAddressViewModel (
) : ViewModel() {

    private var onEventUnhandledContent: ((String) -> Unit)? = null

    fun observeEvent(onEventUnhandledContent: (String) -> Unit) {
        this.onEventUnhandledContent = onEventUnhandledContent
    }

    fun updateStore(id: Long, empty: String) {
        // -1 means no store has been chosen
        if (id == -1L) {
            onEventUnhandledContent?.invoke(empty)
        }
    }

}
