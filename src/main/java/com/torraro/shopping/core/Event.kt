package com.torraro.shopping.core

/**
 * Prevent Event if already handled.
 */
open class Event<out T>(val content: T) {

    /**
     * Set on first delivery by EventObserver, so each event's content is consumed once.
     */
    var hasBeenHandled = false

    /** The content, whether or not it has been handled. */
    fun peekContent(): T = content

}
