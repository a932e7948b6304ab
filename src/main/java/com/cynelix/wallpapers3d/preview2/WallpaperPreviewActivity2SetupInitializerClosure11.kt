/*
 * Matches an ads config only when its adsOnPreview flag is set; all its other settings are
 * ignored.
 */
package com.cynelix.wallpapers3d.preview2

import com.cynelix.core.dagger.AdsConfigProvider
import com.obsavo.operators.matchers.Matcher

internal object WallpaperPreviewActivity2SetupInitializerClosure11 : Matcher<AdsConfigProvider> {
    override fun match(provider: AdsConfigProvider): Boolean = provider.adsOnPreview

}
