/*
 * Builds a full-screen ad action for the preview activity, using the admob_fullscreen string
 * resource and an "ADS" logger. The first lambda is a yes/no check over the action values and the
 * ads config held by the app's dagger component. The second lambda runs the activity's share or
 * set action for two of the options. The third lambda always returns 0L.
 */
package com.cynelix.wallpapers3d.preview2

import com.cynelix.core.statics.BaseAppContext
import com.cynelix.wallpapers3d.R
import com.obsavo.android.dialogs.WPLogger
import com.obsavo.wallpaper_support.actions.ShowFullscreenAdAction
import com.obsavo.wallpaper_support.helpers.AdAvailableOption
import com.obsavo.wallpaper_support.helpers.WallpaperOption

internal class WallpaperPreviewActivity2FullAdActionClosure2(private val activity: WallpaperPreviewActivity2) : () -> ShowFullscreenAdAction {

    override fun invoke(): ShowFullscreenAdAction {
        return ShowFullscreenAdAction(activity,
                R.string.admob_fullscreen, {
            val adsConfigProvider = BaseAppContext.daggerComponent.adsConfigProvider
            val (_, wallpaperOption) = it
            // Any option not listed here throws, so every WallpaperOption that reaches this check
            // needs its own branch.
            when (wallpaperOption) {
                WallpaperOption.DOWNLOAD -> it.adState == AdAvailableOption.BEFORE && adsConfigProvider.adsOnDownload
                // These three set options are the only ones that can answer true outside the
                // BEFORE state, for example after setting when adsOnSetAfterWallpaper is on.
                WallpaperOption.SET_ON_LOCKSCREEN, WallpaperOption.SET_BY_SYSTEM_INTENT, WallpaperOption.SET_WALLPAPER -> if (it.adState == AdAvailableOption.BEFORE) adsConfigProvider.adsOnSetWallpaper else adsConfigProvider.adsOnSetAfterWallpaper
                WallpaperOption.SHARE -> it.adState == AdAvailableOption.BEFORE && adsConfigProvider.adsOnShare
                WallpaperOption.GO_TO_SET -> it.adState == AdAvailableOption.BEFORE && adsConfigProvider.adAfterBird
                else -> throw RuntimeException("Unsupported type $wallpaperOption")
            }
        }, {
            // Only SHARE or GO_TO_SET in the BEFORE state triggers a follow-up action; every other
            // combination does nothing here.
            if (it.option == WallpaperOption.SHARE && it.adState == AdAvailableOption.BEFORE)
                activity.shareAction.execute(it)
            else if (it.option == WallpaperOption.GO_TO_SET && it.adState == AdAvailableOption.BEFORE)
                activity.setAction.execute(it)
        }, { 0L }, WPLogger("ADS"))
    }

}
