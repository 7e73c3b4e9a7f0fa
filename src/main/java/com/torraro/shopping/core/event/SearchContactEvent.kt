package com.torraro.shopping.core.event

class SearchContactEvent(textSearch: String)
