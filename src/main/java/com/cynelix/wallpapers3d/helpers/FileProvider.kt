/*
 * Picks the file behind a wallpaper action by passing the id, as a string, to the file manager
 * call matching the option.
 */
package com.cynelix.wallpapers3d.helpers

import com.cynelix.core.statics.BaseAppContext
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import java.io.File

object FileProvider {
    fun getFileFor(wallpaperId: Int, option: WallpaperOption): File {
        val fileManager = BaseAppContext.daggerComponent.fileManager
        return when (option) {
            WallpaperOption.SHARE -> fileManager.getShareFile(wallpaperId.toString())
            WallpaperOption.SET_BY_SYSTEM_INTENT -> fileManager.getSetAsFile(wallpaperId.toString())
            // Both set options resolve to the same cache file for a given id.
            WallpaperOption.SET_WALLPAPER -> fileManager.getDownloadCacheFile(wallpaperId.toString())
            WallpaperOption.SET_ON_LOCKSCREEN -> fileManager.getDownloadCacheFile(wallpaperId.toString())
            else -> fileManager.getDownloadedWallpaperFile(wallpaperId.toString())
        }
    }
}
