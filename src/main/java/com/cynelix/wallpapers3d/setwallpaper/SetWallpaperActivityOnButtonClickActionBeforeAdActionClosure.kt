package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.wallpaper_support.actions.ActionValues

/**
 * action run before the ad; does nothing
 */
object SetWallpaperActivityOnButtonClickActionBeforeAdActionClosure : (ActionValues) -> Any? {
    /**
     * The values are ignored, and the result is always null.
     */
    override fun invoke(values: ActionValues): Any? {
        return null
    }
}
