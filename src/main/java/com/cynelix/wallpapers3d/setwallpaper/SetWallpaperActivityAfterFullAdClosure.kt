/*
 * Matcher that accepts action values whose ad state is BEFORE, compared by identity, so values
 * already marked AFTER are rejected.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.obsavo.operators.matchers.Matcher
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.AdAvailableOption

internal object SetWallpaperActivityAfterFullAdClosure: Matcher<ActionValues> {
    override fun match(entity: ActionValues): Boolean {
        return entity.adState === AdAvailableOption.BEFORE
    }
}
