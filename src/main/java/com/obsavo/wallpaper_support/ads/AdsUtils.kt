package com.obsavo.wallpaper_support.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds

/**
 * Passes the context and app id to MobileAds.initialize.
 */
object AdsUtils {
    fun initialize(context: Context, appId: String) {
        MobileAds.initialize(context, appId)
    }
}
