/*
 * Dagger module for ads objects. It builds one WPLogger tagged "ADS" and passes that logger to
 * both providers.
 */
package com.obsavo.wallpaper_support.dagger

import com.obsavo.android.dialogs.WPLogger
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider
import com.obsavo.wallpaper_support.ads.AdsTimeProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AdsConfigModule {

    @Provides
    @Singleton
    fun getLogger(): WPLogger = WPLogger("ADS")

    @Provides
    @Singleton
    fun getAdsPatternProvider(logger: WPLogger): AdsPatternShowProvider = AdsPatternShowProvider(logger)

    @Provides
    @Singleton
    fun getAdsTimeProvider(logger: WPLogger): AdsTimeProvider = AdsTimeProvider(logger)
}
