/*
 * Cuts the image to the currently visible frame and applies it as wallpaper off the main thread.
 * doInBackground crops it through CutToCurrentFrameAction, sets the bitmap through
 * WallpaperManager and recycles it. onPostExecute then runs the callback on the main thread, even
 * when there was no file or bitmap or nothing was set.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.app.WallpaperManager
import android.os.AsyncTask
import android.os.Build
import com.obsavo.wallpaper_support.actions.CutToCurrentFrameAction
import com.obsavo.wallpaper_support.helpers.WallpaperOption

/**
 * Task set wallpapers on devices
 */
class SetWallpaperTask(
        private val wallpaperManager: WallpaperManager,
        private val result: () -> Unit
) : AsyncTask<CutWallpaperAction, Void, Void>() {

    override fun doInBackground(vararg params: CutWallpaperAction): Void? {
        val action = params.first()
        action.file?.let {
            val bitmap = CutToCurrentFrameAction(it, action.screenSize, action.scrollPos, action.contentSize).invoke()
            bitmap?.let {
                if (action.option == WallpaperOption.SET_WALLPAPER) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(it, null, false, WallpaperManager.FLAG_SYSTEM)
                    } else {
                        wallpaperManager.setBitmap(it)
                    }
                } else {
                    // Every other option targets the lock screen, which needs API 24; below that,
                    // nothing is set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(it, null, false, WallpaperManager.FLAG_LOCK)
                    }
                }
                it.recycle()
            }
        }
        return null
    }

    override fun onPostExecute(result1: Void?) {
        result()
    }
}
