/*
 * Wraps the given action values in a new DownloadFileAction on each call; the object itself holds
 * no state.
 */
package com.cynelix.wallpapers3d.preview2

import com.cynelix.wallpapers3d.actions.DownloadFileAction
import com.obsavo.wallpaper_support.actions.ActionValues

internal object WallpaperPreviewActivity2GetAfterAdShareActionClosure2 : (ActionValues) -> DownloadFileAction {
    override fun invoke(actionValue: ActionValues): DownloadFileAction {
        return  DownloadFileAction(actionValue)
    }

}
