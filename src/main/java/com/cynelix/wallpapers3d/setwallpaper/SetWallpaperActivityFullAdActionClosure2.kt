/*
 * Builds the full-screen ad action for the set-wallpaper screen. Its first lambda decides, per
 * wallpaper option and ad state, whether an ad should show, using flags from the ads config
 * provider. Its second lambda passes the values on to the activity's afterFullAdAction, and its
 * third always returns 0L.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.cynelix.core.statics.BaseAppContext
import com.cynelix.wallpapers3d.R
import com.obsavo.android.dialogs.WPLogger
import com.obsavo.wallpaper_support.actions.ShowFullscreenAdAction
import com.obsavo.wallpaper_support.helpers.AdAvailableOption
import com.obsavo.wallpaper_support.helpers.WallpaperOption

internal class SetWallpaperActivityFullAdActionClosure2(
    private val activity: SetWallpaperActivity
): () -> ShowFullscreenAdAction {

    override fun invoke(): ShowFullscreenAdAction {
        return ShowFullscreenAdAction(
            activity,
            R.string.admob_fullscreen,
            { values ->
                BaseAppContext.daggerComponent.adsConfigProvider.run {
                    // Download, share and go-to-set show an ad only in the BEFORE state and only
                    // when their own flag is on; the three set options pick one flag before and
                    // another after; any other option throws.
                    when (values.option) {
                        WallpaperOption.DOWNLOAD -> values.adState == AdAvailableOption.BEFORE && adsOnDownload
                        WallpaperOption.SHARE -> values.adState == AdAvailableOption.BEFORE && adsOnShare
                        WallpaperOption.GO_TO_SET -> values.adState == AdAvailableOption.BEFORE && adAfterBird
                        WallpaperOption.SET_ON_LOCKSCREEN, WallpaperOption.SET_BY_SYSTEM_INTENT, WallpaperOption.SET_WALLPAPER -> if (values.adState == AdAvailableOption.BEFORE) {
                            adsOnSetWallpaper
                        } else {
                            adsOnSetAfterWallpaper
                        }
                        else -> throw RuntimeException("Unsupported type ${values.option}")
                    }
                }
            },
            { values ->
                activity.afterFullAdAction.execute(values)
            },
            { 0L },
            WPLogger("ADS")
        )
    }

}
