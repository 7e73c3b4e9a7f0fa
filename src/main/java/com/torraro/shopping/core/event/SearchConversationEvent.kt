package com.torraro.shopping.core.event

class SearchConversationEvent(textSearch: String)
