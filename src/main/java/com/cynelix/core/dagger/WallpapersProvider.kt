/*
 * Read view of the three wallpaper lists; because it extends the setter, anyone holding it can
 * also replace the lists and register observers.
 */
package com.cynelix.core.dagger

import com.cynelix.core.models.WallpaperEntry

interface WallpapersProvider: WallpaperListSetter{
    val news: List<WallpaperEntry>
    val like: List<WallpaperEntry>
    val download: List<WallpaperEntry>

}
