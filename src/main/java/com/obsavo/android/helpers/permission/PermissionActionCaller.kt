/*
 * Parcelable action caller that carries the list of permissions to request and yields a Boolean
 * result; its @DefaultResolver tells ActionProvider to use PermissionActionResolver.
 */
package com.obsavo.android.helpers.permission

import android.os.Parcel
import android.os.Parcelable
import com.finanteq.test.testactions.actions.ActionCaller
import com.obsavo.android.actions.DefaultResolver

@DefaultResolver(defaultResolver = PermissionActionResolver::class)
class PermissionActionCaller(val permissions: List<String>) : ActionCaller<Boolean> {

    companion object CREATOR : Parcelable.Creator<PermissionActionCaller> {
        override fun createFromParcel(parcel: Parcel): PermissionActionCaller {
            // Reads back the list that writeToParcel wrote, and throws if the parcel holds a null
            // list.
            return PermissionActionCaller(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<PermissionActionCaller?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(permissions)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }
}
