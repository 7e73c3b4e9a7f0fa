/*
 * Carries the search text entered for contacts as an immutable String payload.
 */
package com.torraro.shopping.core.event

class SearchContactEvent(val textSearch: String)
