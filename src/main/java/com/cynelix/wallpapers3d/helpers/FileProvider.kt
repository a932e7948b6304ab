package com.cynelix.wallpapers3d.helpers

import com.cynelix.core.statics.BaseAppContext
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import java.io.File

object FileProvider {
    fun getFileFor(wallpaperId: Int, option: WallpaperOption): File {
        val fm = BaseAppContext.daggerComponent.fileManager
        return when (option) {
            WallpaperOption.SHARE -> fm.getShareFile(wallpaperId.toString())
            WallpaperOption.SET_BY_SYSTEM_INTENT -> fm.getSetAsFile(wallpaperId.toString())
            WallpaperOption.SET_WALLPAPER -> fm.getDownloadCacheFile(wallpaperId.toString())
            WallpaperOption.SET_ON_LOCKSCREEN -> fm.getDownloadCacheFile(wallpaperId.toString())
            else -> fm.getDownloadedWallpaperFile(wallpaperId.toString())
        }
    }
}
