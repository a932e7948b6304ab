/*
 * Parcelable share request with an optional image file and text, handled by the resolver named in
 * @DefaultResolver.
 */
package com.obsavo.wallpaper_support.actions

import android.os.Parcel
import android.os.Parcelable
import com.finanteq.test.testactions.actions.ActionCaller
import com.obsavo.android.actions.DefaultResolver
import java.io.File

@DefaultResolver(defaultResolver = ShareWallpaperActionResolver::class)
class ShareWallpaperAction(val file: File?, val content: String) : ActionCaller<ShareStates> {

    companion object CREATOR : Parcelable.Creator<ShareWallpaperAction> {
        override fun createFromParcel(parcel: Parcel): ShareWallpaperAction {
            // Reads in the order writeToParcel writes, file then content. A null file comes back
            // as null, and the non-null content makes the !! safe to keep.
            return ShareWallpaperAction(parcel.readSerializable() as File?, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShareWallpaperAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }
}
