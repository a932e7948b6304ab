/*
 * Maps action values to a copy whose ad state is AFTER, so the BEFORE-state matcher in this
 * package rejects the result.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.AdAvailableOption

internal object SetWallpaperActivityAfterFullAdUpdateActionAndProcessClosure2: (ActionValues) -> ActionValues {
    override fun invoke(values: ActionValues): ActionValues {
        return values.copy(adState = AdAvailableOption.AFTER)
    }
}
