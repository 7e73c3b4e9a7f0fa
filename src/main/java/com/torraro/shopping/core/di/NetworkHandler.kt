package com.torraro.shopping.core.di

import android.content.Context
import android.net.ConnectivityManager

/**
 * Holds the given Context for as long as the handler lives.
 */
class NetworkHandler(private val context: Context){
    /**
     * True when there is an active network, connected or connecting, as NetworkReceiver reports
     * it.
     */
    val isNetworkAvailable: Boolean
        get() {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo?.isConnectedOrConnecting == true
        }
}
