/*
 * Adds a placeholder extra when the intent has no extras bundle, then runs the setup block and
 * returns the same intent.
 */
package pl.valtalia.gomobile.util.arguments

import android.content.Intent

fun <T : Intent> T.withExtras(argSetup: (Intent) -> Unit): T {
    if (extras == null) {
        putExtra("create", "empty")
    }

    argSetup(this)
    return this
}
