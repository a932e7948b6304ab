/*
 * Function object that reads the file out of action values and returns null when they carry none.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.wallpaper_support.actions.ActionValues

import java.io.File

internal object SetWallpaperActivityAfterDownloadActionClosure3: (ActionValues) -> File? {
    override fun invoke(values: ActionValues): File? {
        return values.file
    }
}
