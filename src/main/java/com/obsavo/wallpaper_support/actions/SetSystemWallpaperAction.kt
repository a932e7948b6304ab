/*
 * Parcelable request to set the given image file as the system wallpaper. @DefaultResolver names
 * the resolver that handles it, and the result type is Void?. The file goes through the parcel as
 * a Serializable, read back in the same single step it was written. Because file is non-null, the
 * non-null cast on read holds.
 */
package com.obsavo.wallpaper_support.actions

import android.os.Parcel
import android.os.Parcelable
import com.finanteq.test.testactions.actions.ActionCaller
import com.obsavo.android.actions.DefaultResolver
import java.io.File

@DefaultResolver(defaultResolver = SetSystemWallpaperActionResolver::class)
class SetSystemWallpaperAction(val file: File) : ActionCaller<Void?> {

    companion object CREATOR : Parcelable.Creator<SetSystemWallpaperAction> {
        override fun createFromParcel(parcel: Parcel): SetSystemWallpaperAction {
            return SetSystemWallpaperAction(parcel.readSerializable() as File)
        }

        override fun newArray(size: Int): Array<SetSystemWallpaperAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }
}
