/*
 * Maps a view/option pair to its view alone and discards the wallpaper option. The pair itself is
 * left unchanged.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.view.View
import com.obsavo.wallpaper_support.helpers.WallpaperOption

/**
 * get [View] from pair
 */
object SetWallpaperActivityOnButtonClickActionAnimationActionClosure : (Pair<View,WallpaperOption>) -> View {
    override fun invoke(input: Pair<View, WallpaperOption>): View {
        return input.first
    }
}
