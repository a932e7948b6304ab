/*
 * Matcher that accepts SET_WALLPAPER whether or not a file is set, and SET_ON_LOCKSCREEN only with
 * a non-null file, because && binds tighter than ||.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.operators.matchers.Matcher
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.WallpaperOption

internal object SetWallpaperActivityAfterDownloadActionClosure4: Matcher<ActionValues> {
    override fun match(entity: ActionValues): Boolean {
        return entity.option == WallpaperOption.SET_WALLPAPER
            || entity.option == WallpaperOption.SET_ON_LOCKSCREEN && entity.file != null
    }
}
