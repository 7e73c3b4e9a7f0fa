/*
 * Pairs a nullable Int type code with a nullable url string for menu navigation.
 */
package com.torraro.shopping.core.event

class MenuNavigationEvent(val type: Int?, val url: String?)
