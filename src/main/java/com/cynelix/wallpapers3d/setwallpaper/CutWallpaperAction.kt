/*
 * Carries the inputs for applying a wallpaper: an optional image file, the screen size, the scroll
 * offset, the content size and the target option. It is Parcelable, and its DefaultResolver
 * annotation names CutWallpaperActionResolver as the class that handles it.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable
import com.finanteq.test.testactions.actions.ActionCaller
import com.obsavo.android.actions.DefaultResolver
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import java.io.File

@DefaultResolver(defaultResolver = CutWallpaperActionResolver::class)
class CutWallpaperAction(
    val file: File?,
    val screenSize: Point,
    val scrollPos: Int,
    val contentSize: Point,
    val option: WallpaperOption

) : ActionCaller<Void?>, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CutWallpaperAction> = Creator()
    }

    override fun describeContents() = 0
    /**
     * Fields are written here in the same order that createFromParcel reads them back, so changing
     * only one side breaks decoding.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(file)
        writeParcelable(screenSize, flags)
        writeInt(scrollPos)
        writeParcelable(contentSize, flags)
        // The option travels by its enum name, so renaming a constant makes older parcels fail in
        // valueOf.
        writeString(option.name)
    }

    class Creator : Parcelable.Creator<CutWallpaperAction> {
        /**
         * The file may be null, but a missing Point or option string throws at the non-null
         * assertions.
         */
        override fun createFromParcel(source: Parcel): CutWallpaperAction = CutWallpaperAction(
        source.readSerializable() as File?,
        source.readParcelable<Point>(CutWallpaperAction::class.java.classLoader)!!,
        source.readInt(),
        source.readParcelable<Point>(CutWallpaperAction::class.java.classLoader)!!,
        WallpaperOption.valueOf(source.readString()!!)
    )
        override fun newArray(size: Int): Array<CutWallpaperAction?> {
            return arrayOfNulls(size)
        }
    }

}
