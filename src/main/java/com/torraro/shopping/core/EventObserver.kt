package com.torraro.shopping.core

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * A null event is ignored. Later deliveries of the same event, to this or another observer,
     * find it handled and get nothing.
     */
    override fun onChanged(event: Event<T>?) {
        if (event == null) {
            return
        }
        // Mark the event as handled and take its content only on first delivery
        val content = if (event.hasBeenHandled) {
            null
        } else {
            event.hasBeenHandled = true
            event.content
        }
        // A null content is skipped even on first delivery, yet the event is still marked handled.
        content?.let {
            onEventUnhandledContent(it)
        }
    }
}
