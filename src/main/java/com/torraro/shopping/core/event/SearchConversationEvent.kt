/*
 * Carries the search text for conversations as an immutable String payload here.
 */
package com.torraro.shopping.core.event

class SearchConversationEvent(val textSearch: String)
