/*
 * A parcelable action caller that carries ActionValues to DownloadFileActionResolver, its default
 * resolver. Only param is parceled: writeToParcel writes it and createFromParcel reads it back
 * using this class's class loader. Any field added later must be written and read in the same
 * order in both methods.
 */
package com.cynelix.wallpapers3d.actions

import android.os.Parcel
import android.os.Parcelable
import com.finanteq.test.testactions.actions.ActionCaller
import com.obsavo.android.actions.DefaultResolver
import com.obsavo.wallpaper_support.actions.ActionValues

@DefaultResolver(defaultResolver = DownloadFileActionResolver::class)
class DownloadFileAction(val param: ActionValues) : ActionCaller<ActionValues> {

    companion object CREATOR : Parcelable.Creator<DownloadFileAction> {
        override fun createFromParcel(parcel: Parcel): DownloadFileAction {
            return DownloadFileAction(parcel.readParcelable(DownloadFileAction::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<DownloadFileAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(param, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


}
