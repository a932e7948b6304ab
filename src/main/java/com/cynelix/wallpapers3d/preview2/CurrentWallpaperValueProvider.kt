/*
 * Hands back the current wallpaper of the owning closure's activity, reading it afresh on each
 * call.
 */
package com.cynelix.wallpapers3d.preview2

import com.cynelix.core.models.WallpaperEntry
import com.obsavo.operators.values.ValueProvider

internal class CurrentWallpaperValueProvider(
    private val owner: WallpaperPreviewActivity2SetupInitializerFavouriteStateActionClosure
) : ValueProvider<WallpaperEntry> {
    override fun getValue(): WallpaperEntry = owner.activity.currentWallpaper
}
