/*
 * Retry callback implemented by the host of NoInternetFragment.
 */
package com.cynelix.wallpapers3d

interface NoInternetInterface {
    fun tryAgain()
}
