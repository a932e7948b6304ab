/*
 * A parcelable action caller that carries the WallpaperEntry whose favourite state should be
 * toggled, resolved by FavouriteStateChangeActionResolver. Its result type is Boolean. The entry
 * is the only parceled field, written by writeToParcel and restored by createFromParcel with this
 * class's class loader.
 */
package com.cynelix.wallpapers3d.actions

import android.os.Parcel
import android.os.Parcelable
import com.finanteq.test.testactions.actions.ActionCaller
import com.cynelix.core.models.WallpaperEntry
import com.obsavo.android.actions.DefaultResolver

@DefaultResolver(defaultResolver = FavouriteStateChangeActionResolver::class)
class FavouriteStateChangeAction(val entry: WallpaperEntry) : ActionCaller<Boolean> {

    companion object CREATOR : Parcelable.Creator<FavouriteStateChangeAction> {
        override fun createFromParcel(parcel: Parcel): FavouriteStateChangeAction {
            return FavouriteStateChangeAction(parcel.readParcelable(FavouriteStateChangeAction::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<FavouriteStateChangeAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(entry, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

}
