/*
 * Keeps one result callback per request code. Registering a code again replaces its callback,
 * results for unknown codes are ignored, and only the Intent is passed on.
 */
package com.obsavo.android.activities

import android.content.Intent

class ActivityResultManager {
    private val callbacks = mutableMapOf<Int, (Intent?) -> Unit>()

    fun register(requestCode: Int, callback: (Intent?) -> Unit) {
        callbacks[requestCode] = callback
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        callbacks[requestCode]?.invoke(data)
    }
}
