/*
 * Reports whether the active network is a connected or connecting Wi-Fi link, reading
 * ConnectivityManager once at construction and again on each isNavigable call.
 */
package com.welroria.blueboxife.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class BBConnectionManager(context: Context) {

    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    /**
     * With no active network both flags start false.
     */
    var isConnected: Boolean = activeNetwork?.isConnectedOrConnecting ?: false
    var isWiFi: Boolean = activeNetwork?.type == ConnectivityManager.TYPE_WIFI

    /**
     * Refreshes first, so the result reflects the current network rather than the state at
     * construction.
     */
    fun isNavigable(): Boolean {
        refreshStatus()
        return isConnected && isWiFi
    }

    fun refreshStatus() {
        activeNetwork = cm.activeNetworkInfo
        isConnected = activeNetwork?.isConnectedOrConnecting ?: false
        isWiFi = activeNetwork?.type == ConnectivityManager.TYPE_WIFI
    }

}
