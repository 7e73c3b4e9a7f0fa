/*
 * Carries a single Boolean giving the connection state to pass on to listeners.
 */
package com.torraro.shopping.core.event

class NetworkStateEvent(val isConnected: Boolean)
