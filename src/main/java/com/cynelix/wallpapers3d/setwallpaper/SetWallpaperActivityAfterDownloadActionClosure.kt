/*
 * Matcher that accepts action values only when their option is DOWNLOAD and rejects every other
 * option.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.operators.matchers.Matcher
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.WallpaperOption

internal object SetWallpaperActivityAfterDownloadActionClosure : Matcher<ActionValues> {
    override fun match(entity: ActionValues): Boolean {
        return entity.option == WallpaperOption.DOWNLOAD
    }
}
