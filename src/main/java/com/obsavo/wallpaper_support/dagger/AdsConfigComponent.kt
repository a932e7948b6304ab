package com.obsavo.wallpaper_support.dagger

import com.obsavo.android.dialogs.WPLogger
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider
import com.obsavo.wallpaper_support.ads.AdsTimeProvider

/**
 * Accessors for the ads objects that AdsConfigModule provides: both providers and their shared
 * logger.
 */
interface AdsConfigComponent {
    val adsPatternProvider: AdsPatternShowProvider
    val adsTimeProvider: AdsTimeProvider
    val logger: WPLogger
}
