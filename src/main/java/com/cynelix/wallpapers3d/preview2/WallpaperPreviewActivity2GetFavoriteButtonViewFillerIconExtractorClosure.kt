/*
 * Maps a favorite flag to an icon drawable: true gives ic_favorite_yes and false gives
 * ic_favorite_no.
 */
package com.cynelix.wallpapers3d.preview2

import com.cynelix.wallpapers3d.R
import com.obsavo.operators.extractors.Extractor

internal object WallpaperPreviewActivity2GetFavoriteButtonViewFillerIconExtractorClosure : Extractor<Boolean, Int> {
    override fun from(value: Boolean): Int = if (value) R.drawable.ic_favorite_yes else R.drawable.ic_favorite_no

}
