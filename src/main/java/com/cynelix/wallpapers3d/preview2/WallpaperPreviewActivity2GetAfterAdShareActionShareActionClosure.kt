/*
 * Creates a ShareWallpaperAction from the file in the action values and the content string fixed
 * when this closure is constructed.
 */
package com.cynelix.wallpapers3d.preview2

import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.actions.ShareWallpaperAction

internal class WallpaperPreviewActivity2GetAfterAdShareActionShareActionClosure(
        private val content: String) : (ActionValues) -> ShareWallpaperAction {
    override fun invoke(actionValue: ActionValues): ShareWallpaperAction {
        return ShareWallpaperAction(actionValue.file, content)
    }
}
