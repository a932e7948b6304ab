/*
 * Reads and writes a nullable Boolean intent extra through the activity argument delegate.
 */
package pl.valtalia.gomobile.util.arguments

import android.content.Intent
import java.io.Serializable

class IntentBooleanArg : ActivityNullableArgumentDelegate<Boolean?>() {

    override fun getValue(argument: Intent?, name: String): Boolean? {
        return argument?.extras?.get(name) as Boolean?
    }

    override fun putValue(argument: Intent, name: String, value: Boolean?) {
        // Casting to Serializable? selects the putExtra(String, Serializable) overload, which
        // accepts null. The primitive boolean overload does not.
        argument.putExtra(name, value as Serializable?)
    }
}
