/*
 * Reads and writes a nullable list of Parcelables as a parcelable ArrayList extra.
 */
package pl.valtalia.gomobile.util.arguments

import android.content.Intent
import android.os.Parcelable

class IntentParcelableListArg<T : Parcelable> : ActivityNullableArgumentDelegate<List<T>?>() {

    override fun getValue(argument: Intent?, name: String): List<T>? {
        return argument?.extras?.getParcelableArrayList(name)
    }

    override fun putValue(argument: Intent, name: String, value: List<T>?) {
        // The list is copied into an ArrayList because the parcelable-list putExtra overload takes
        // ArrayList. A null list is stored as null.
        argument.putExtra(name, value?.let { ArrayList(it) })
    }
}
