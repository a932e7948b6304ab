/*
 * Holds ad placement settings as raw strings, and its default methods read each flag as true only
 * when its text equals "true" in any letter case.
 */
package com.cynelix.core.loaders.communication

interface AdsConfiguration {

    val adsOnPreview : String
    val adsOnPreviewCount : String

    val adOnDownload : String
    val adOnSet : String
    val adOnSetAfter : String
    val adOnShare : String
    val adOnList : String
    val adAfterBird : String

    fun adsOnBirdClicked() = adAfterBird.toLowerCase() == "true"
    fun adsOnDownload() = adOnDownload.toLowerCase() == "true"
    fun adsOnList() = adOnList.toLowerCase() == "true"
    fun adsOnPreview() = adsOnPreview.toLowerCase() == "true"
    /**
     * Throws NumberFormatException unless the text is an integer; for example, "3" gives 3.
     */
    fun adsOnPreviewCount() = adsOnPreviewCount.toInt()
    fun adsOnSetAfterWallpaper() = adOnSetAfter.toLowerCase() == "true"
    fun adsOnSetWallpaper() = adOnSet.toLowerCase() == "true"
    fun adsOnShare() = adOnShare.toLowerCase() == "true"

}
