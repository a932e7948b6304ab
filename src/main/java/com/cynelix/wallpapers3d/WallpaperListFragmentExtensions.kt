/*
 * Builds a click action for a wallpaper list. When it receives a WallpaperEntry, it opens
 * WallpaperPreviewActivity2 with a PreviewActivityParam that pairs the held wallpaper list with
 * the clicked entry.
 */
package com.cynelix.wallpapers3d

import com.cynelix.core.models.WallpaperEntry
import com.cynelix.wallpapers3d.preview2.PreviewActivityParam
import com.cynelix.wallpapers3d.preview2.WallpaperPreviewActivity2
import com.obsavo.android.AppComponentHelper
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.actions.map
import com.obsavo.operators.values.ValueHolder

object WallpaperListFragmentExtensions{

@JvmStatic
fun showPreviewActivity(helper:AppComponentHelper,wallpapers:ValueHolder<List<WallpaperEntry>>):ParametrizedAction<WallpaperEntry>{
    return  helper.call(WallpaperPreviewActivity2::class.java).map { PreviewActivityParam(wallpapers.value, it) }
}

}
