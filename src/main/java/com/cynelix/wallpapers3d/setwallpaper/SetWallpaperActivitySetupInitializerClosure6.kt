package com.cynelix.wallpapers3d.setwallpaper

import android.view.View
import com.obsavo.wallpaper_support.helpers.WallpaperOption

/**
 * converts any view to option that sets wallpapers via system intent
 */
object SetWallpaperActivitySetupInitializerClosure6 : (View) -> Pair<View, WallpaperOption> {
    /**
     * Whatever view is passed, it always pairs with SET_BY_SYSTEM_INTENT.
     */
    override fun invoke(input: View): Pair<View, WallpaperOption> = input to WallpaperOption.SET_BY_SYSTEM_INTENT
}
