/*
 * Supplies the shared hand counter from the app-wide component, reading it again on every
 * invocation.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.cynelix.core.dagger.appComponent
import com.obsavo.android.helpers.actions.SharedPreferencesCounter

object SetWallpaperActivityHandCounterClosure2 : () -> SharedPreferencesCounter {
    override fun invoke(): SharedPreferencesCounter {
        return appComponent.handCounter
    }
}
