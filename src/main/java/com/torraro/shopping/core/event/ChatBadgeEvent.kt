/*
 * Carries an integer count for the chat badge to send to listeners.
 */
package com.torraro.shopping.core.event

class ChatBadgeEvent(val count: Int)
