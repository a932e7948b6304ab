/*
 * Creates a new NoInternetFragment on every call and never reuses an earlier instance.
 */
package com.cynelix.wallpapers3d.preview2

import com.cynelix.wallpapers3d.NoInternetFragment
import com.obsavo.operators.creators.NoParametrizedCreator

internal object WallpaperPreviewActivity2SetupInitializerClosure : NoParametrizedCreator<NoInternetFragment> {
    override fun create(): NoInternetFragment  = NoInternetFragment()
}
