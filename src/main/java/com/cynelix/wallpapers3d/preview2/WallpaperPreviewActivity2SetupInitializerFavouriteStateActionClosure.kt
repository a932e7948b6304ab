/*
 * Reports whether the activity's current wallpaper is a favourite, asking the state manager again
 * on every read with a provider bound to this closure.
 */
package com.cynelix.wallpapers3d.preview2

import com.cynelix.core.WallpaperFavoriteStateManager
import com.obsavo.operators.values.ValueProvider

internal class WallpaperPreviewActivity2SetupInitializerFavouriteStateActionClosure(
    val activity: WallpaperPreviewActivity2
) : ValueProvider<Boolean> {
    override fun getValue() = WallpaperFavoriteStateManager.getWallpaperFavouriteState(
        activity,
        CurrentWallpaperValueProvider(this)
    ).value
}
