/*
 * Reads and writes a nullable Parcelable intent extra under the delegate's key.
 */
package pl.valtalia.gomobile.util.arguments

import android.content.Intent
import android.os.Parcelable

class IntentParcelableArg<T : Parcelable> : ActivityNullableArgumentDelegate<T?>() {

    override fun getValue(argument: Intent?, name: String): T? {
        // Returns null if the intent, its extras or the key is absent.
        return argument?.extras?.getParcelable(name)
    }

    override fun putValue(argument: Intent, name: String, value: T?) {
        argument.putExtra(name, value)
    }
}
