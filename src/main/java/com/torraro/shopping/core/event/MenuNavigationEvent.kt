package com.torraro.shopping.core.event

class MenuNavigationEvent(val tyle: Int?, val url: String?)
