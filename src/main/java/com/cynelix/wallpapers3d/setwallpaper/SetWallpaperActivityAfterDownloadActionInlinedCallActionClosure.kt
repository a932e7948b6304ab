/*
 * Identity function over action callers: each call returns the very caller it received, unchanged.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.finanteq.test.testactions.actions.ActionCaller

object SetWallpaperActivityAfterDownloadActionInlinedCallActionClosure: (ActionCaller<*>) -> ActionCaller<*> {
    override fun invoke(it: ActionCaller<*>): ActionCaller<*> {
        return it
    }
}
