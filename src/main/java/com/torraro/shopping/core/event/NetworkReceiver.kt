/*
 * Broadcast receiver that reports connectivity changes to one listener held in a shared companion
 * field. On each broadcast it reads the active network from ConnectivityManager and passes whether
 * it is connected or connecting.
 */
package com.torraro.shopping.core.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

open class NetworkReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Shared by all instances, and while it is null each broadcast is ignored.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        connectivityReceiverListener?.let {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // A missing active network gives false, so the later !! never throws.
            val isConnected: Boolean? =
                activeNetwork?.isConnectedOrConnecting == true
            it.onNetworkConnectionChanged(isConnected!!)
        }
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
