/*
 * Function object that builds a new DownloadFileAction from the action values it receives, one per
 * call.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.cynelix.wallpapers3d.actions.DownloadFileAction
import com.obsavo.wallpaper_support.actions.ActionValues

internal object SetWallpaperActivityAfterFullAdDownloadActionClosure: (ActionValues) -> DownloadFileAction {
    override fun invoke(values: ActionValues): DownloadFileAction {
        return DownloadFileAction(values)
    }
}
