package com.cynelix.wallpapers3d.setwallpaper

import com.cynelix.core.dagger.getAppComponent
import com.obsavo.android.helpers.actions.SharedPreferencesCounter

object SetWallpaperActivityHandCounterClosure2 : () -> SharedPreferencesCounter {
    override fun invoke(): SharedPreferencesCounter {
        return getAppComponent().handCounter
    }
}
