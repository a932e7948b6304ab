/*
 * Binds the argument delegate to Intent, reading from the intent itself and storing values in its
 * extras.
 */
package pl.valtalia.gomobile.util.arguments

import android.content.Intent

abstract class BaseActivityArgumentDelegate<T> :
    BaseArgumentDelegate<Intent, Intent, T>(Intent::class.java, { it }) {

    // withExtras makes sure an extras bundle exists before the subclass's putValue runs.
    override fun setValue(thisRef: Intent, key: String, value: T) {
        thisRef.withExtras {
            putValue(it, key, value)
        }
    }

    abstract fun putValue(argument: Intent, name: String, value: T)
}
