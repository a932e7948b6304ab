/*
 * Handles a nullable String extra. It extends the base delegate directly but writes the same way
 * as the activity delegates: through withExtras, then its own putValue.
 */
package pl.valtalia.gomobile.util.arguments

import android.content.Intent

class IntentStringArg : BaseArgumentDelegate<Intent, Intent, String?>(Intent::class.java, { it }) {

    override fun getValue(argument: Intent?, name: String): String? {
        return argument?.extras?.getString(name)
    }

    override fun setValue(thisRef: Intent, key: String, value: String?) {

        thisRef.withExtras {
            putValue(it, key, value)
        }
    }

    private fun putValue(extras: Intent, key: String, value: String?) {
        extras.putExtra(key, value)
    }
}
