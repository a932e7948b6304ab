package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.operators.matchers.Matcher
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.WallpaperOption

/**
 * true if clicked option is set by system intent, download or share
 */
object SetWallpaperActivityOnButtonClickActionClosure : Matcher<ActionValues> {

    /**
     * SET_ON_LOCKSCREEN and SET_WALLPAPER never match; only these three options do.
     */
    override fun match(actionValues: ActionValues): Boolean {
        return actionValues.option == WallpaperOption.SET_BY_SYSTEM_INTENT
                || actionValues.option == WallpaperOption.DOWNLOAD || actionValues.option == WallpaperOption.SHARE
    }
}
