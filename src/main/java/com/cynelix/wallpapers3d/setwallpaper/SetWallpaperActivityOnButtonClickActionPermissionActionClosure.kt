/*
 * Ignores its argument and returns a new permission caller that requests write access to external
 * storage on each call.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.Manifest
import com.obsavo.android.helpers.permission.PermissionActionCaller

object SetWallpaperActivityOnButtonClickActionPermissionActionClosure : (Any?) -> PermissionActionCaller {
    override fun invoke(arg: Any?): PermissionActionCaller {
        return PermissionActionCaller(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }
}
