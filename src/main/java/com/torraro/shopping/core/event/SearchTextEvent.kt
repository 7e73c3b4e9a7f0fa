/*
 * Carries a general search text string as the only payload of this event.
 */
package com.torraro.shopping.core.event

class SearchTextEvent(val textSearch: String)
