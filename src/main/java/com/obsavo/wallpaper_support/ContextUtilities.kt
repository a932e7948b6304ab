/*
 * Reports true only when an active network exists and is connected.
 */
package com.obsavo.wallpaper_support

import android.content.Context
import android.net.ConnectivityManager

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    // A missing active network gives null == true, which is false.
    return activeNetwork?.isConnected == true
}
