/*
 * Shows an AdView and requests a default ad when the matcher accepts the app's ads configuration;
 * otherwise it hides the view without loading anything.
 */
package com.cynelix.wallpapers3d.helpers

import com.cynelix.core.dagger.AdsConfigProvider
import com.cynelix.core.statics.BaseAppContext
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.obsavo.android.hide
import com.obsavo.android.show
import com.obsavo.operators.matchers.Matcher
import com.obsavo.operators.setups.Setup

class AdsSetup(private val matcher: Matcher<AdsConfigProvider>) : Setup<AdView> {
    override fun setup(view: AdView) {
        // The configuration is read each time setup runs, not when AdsSetup is constructed.
        if (matcher.match(BaseAppContext.daggerComponent.adsConfigProvider)) {
            view.show()
            view.loadAd(AdRequest.Builder().build())
        } else {
            view.hide()
        }
    }
}
