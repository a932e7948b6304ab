/*
 * Parcelable bundle of wallpaper id, option, optional file and ad state. @Parcelize generates its
 * parcel code.
 */
package com.obsavo.wallpaper_support.actions

import android.os.Parcelable
import com.obsavo.wallpaper_support.helpers.AdAvailableOption
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import java.io.File
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActionValues(
    val wallpaperId: Int,
    val option: WallpaperOption,
    val file: File?,
    val adState: AdAvailableOption
) : Parcelable
