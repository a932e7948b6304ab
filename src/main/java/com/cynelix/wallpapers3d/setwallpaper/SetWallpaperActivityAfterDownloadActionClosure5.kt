/*
 * Parametrized action that ignores the values it is given, for places that must supply an action
 * but need no effect.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.wallpaper_support.actions.ActionValues

internal object SetWallpaperActivityAfterDownloadActionClosure5: ParametrizedAction<ActionValues> {
    // Intentionally does nothing
    override fun execute(values: ActionValues) {

    }
}
