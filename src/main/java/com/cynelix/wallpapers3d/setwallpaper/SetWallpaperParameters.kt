package com.cynelix.wallpapers3d.setwallpaper

import android.os.Parcelable
import com.cynelix.core.models.WallpaperEntry
import kotlinx.android.parcel.Parcelize

/**
 * parcelable wrapper for a wallpaper entry
 */
@Parcelize
data class SetWallpaperParameters(val entry: WallpaperEntry) : Parcelable
