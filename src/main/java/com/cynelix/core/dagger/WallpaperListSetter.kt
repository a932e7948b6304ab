/*
 * Contract for replacing the wallpaper lists from a provider and for managing who is notified
 * afterwards.
 */
package com.cynelix.core.dagger

import com.cynelix.core.loaders.communication.WallpaperListsProvider

interface WallpaperListSetter{
    fun setLists(config: WallpaperListsProvider)
    fun addObserver(observer: WallpaperListObserver)
    fun unregister(observer: WallpaperListObserver)
}
