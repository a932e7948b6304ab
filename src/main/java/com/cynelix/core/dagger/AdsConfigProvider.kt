/*
 * Holds ad-display flags with built-in defaults until setAdsConfig overwrites all eight of them at
 * once from a server AdsConfiguration; other code only reads them afterwards.
 */
package com.cynelix.core.dagger

import com.cynelix.core.loaders.communication.AdsConfiguration

class AdsConfigProvider: AdsConfigSetter{


    var adsOnList:Boolean = false
        private set

    var adsOnDownload:Boolean = true
        private set
    var adsOnShare:Boolean = true
        private set
    /**
     * Unlike the private-set flags, this one and the next two have public setters, so code outside
     * setAdsConfig can change them.
     */
    var adsOnSetWallpaper:Boolean = true
    var adsOnSetAfterWallpaper:Boolean = true
    var adAfterBird:Boolean = true
    /**
     * Stays 30 until a configuration arrives.
     */
    var adsOnPreviewCount:Int = 30
        private set
    var adsOnPreview:Boolean = true
        private set

    override fun setAdsConfig(response: AdsConfiguration) {
        adsOnDownload = response.adsOnDownload()
        adsOnShare = response.adsOnShare()
        adsOnSetWallpaper = response.adsOnSetWallpaper()
        adsOnSetAfterWallpaper = response.adsOnSetAfterWallpaper()
        adsOnPreview = response.adsOnPreview()
        adsOnPreviewCount = response.adsOnPreviewCount()
        adsOnList = response.adsOnList()
        adAfterBird = response.adsOnBirdClicked()

    }

}
