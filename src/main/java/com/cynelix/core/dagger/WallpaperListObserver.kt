/*
 * Callback invoked after the wallpaper lists have been replaced.
 */
package com.cynelix.core.dagger

interface WallpaperListObserver {
    fun onItemsChanged()
}
