/*
 * Decides whether to show an interstitial ad before continuing with afterAd. When shouldShow is
 * false, it logs and continues at once. Otherwise each call creates a new interstitial and loads
 * it. Once loaded, the ad is shown on the main thread after delay() milliseconds. afterAd runs
 * when loading fails or when the ad is closed, so the flow continues only through one of those
 * callbacks.
 */
package com.obsavo.wallpaper_support.actions

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.obsavo.android.dialogs.WPLogger
import com.obsavo.operators.actions.ParametrizedAction

class ShowFullscreenAdAction(
    private val activity: Activity,
    @StringRes private val adUnitRes: Int,
    private val shouldShow: (ActionValues) -> Boolean,
    private val afterAd: (ActionValues) -> Unit,
    private val delay: () -> Long,
    private val logger: WPLogger
) : ParametrizedAction<ActionValues> {

    override fun execute(values: ActionValues) {
        if (!shouldShow(values)) {
            logger.logEvent("No ad for ${values.option} ${values.adState}")
            afterAd(values)
            return
        }
        val interstitialAd = InterstitialAd(activity)
        // adUnitRes is a string resource id that is resolved to the unit id here.
        interstitialAd.setAdUnitId(activity.getString(adUnitRes))
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                logger.logEvent("Ad loaded")
                // delay() is read when the ad finishes loading, not when execute is called.
                Handler(Looper.getMainLooper()).postDelayed({
                    logger.logEvent("Ad shown")
                    interstitialAd.show()
                }, delay())
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                logger.logEvent("Ad failed to load: ${error.code} ${error.message}")
                afterAd(values)
            }

            override fun onAdClosed() {
                logger.logEvent("Ad closed")
                afterAd(values)
            }
        })
        logger.logEvent("Loading ad for ${values.option} ${values.adState}")
        interstitialAd.loadAd(AdRequest.Builder().build())
    }
}
