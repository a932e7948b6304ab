/*
 * Returns a permission caller that requests only WRITE_EXTERNAL_STORAGE. The action values are
 * ignored, so every call requests the same permission.
 */
package com.cynelix.wallpapers3d.preview2

import android.Manifest.permission
import com.obsavo.android.helpers.permission.PermissionActionCaller
import com.obsavo.wallpaper_support.actions.ActionValues

internal object WallpaperPreviewActivity2GetShareWallpaperActionPermissionActionClosure : (ActionValues) -> PermissionActionCaller {
    override fun invoke(values: ActionValues): PermissionActionCaller {
        return PermissionActionCaller(listOf(permission.WRITE_EXTERNAL_STORAGE))
    }
}
