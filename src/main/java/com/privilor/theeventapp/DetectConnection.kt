/*
 * Reports whether the device has a connected active network.
 */
package com.privilor.theeventapp

import android.content.Context
import android.net.ConnectivityManager

object DetectConnection {

    /** Whether the device has a connected network. */
    fun checkInternetConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the chain is null, which == true turns into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
