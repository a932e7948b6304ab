/*
 * Carries a list of wallpaper entries plus the chosen one through a Parcel; writing puts the
 * count, then each entry, then the selected entry, and reading must consume them in that exact
 * order.
 */
package com.cynelix.wallpapers3d.preview2

import android.os.Parcel
import android.os.Parcelable
import com.cynelix.core.models.WallpaperEntry

data class PreviewActivityParam constructor(val elements: List<WallpaperEntry>, val selected: WallpaperEntry) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(elements.size)
        elements.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeParcelable(selected, flags)
    }

    class Creator : Parcelable.Creator<PreviewActivityParam> {
        override fun newArray(size: Int): Array<PreviewActivityParam?> = arrayOfNulls(size)

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): PreviewActivityParam {
            val size = `in`.readInt()
            val mutableList = ArrayList<WallpaperEntry?>(size)
            // Runs size times (for 3, i takes 3, 2, 1); entries are still appended in the order
            // they were written.
            for (i in size downTo 1) {
                mutableList.add(`in`.readParcelable<WallpaperEntry>(PreviewActivityParam::class.java.classLoader))
            }
            val selected = `in`.readParcelable<WallpaperEntry>(PreviewActivityParam::class.java.classLoader)!!
            return PreviewActivityParam(mutableList as List<WallpaperEntry>, selected)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewActivityParam> = Creator()
    }
}
