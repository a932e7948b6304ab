/*
 * Function object that wraps the given file in a new SetSystemWallpaperAction, building a fresh
 * action on every call.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.wallpaper_support.actions.SetSystemWallpaperAction

import java.io.File

internal object SetWallpaperActivityAfterDownloadActionSetBySystemActionClosure: (File) -> SetSystemWallpaperAction {
    override fun invoke(file: File): SetSystemWallpaperAction {
        return SetSystemWallpaperAction(file)
    }
}
