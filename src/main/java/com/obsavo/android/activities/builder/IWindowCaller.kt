/*
 * Declares one operation: dispatching an Intent with an integer request code.
 */
package com.obsavo.android.activities.builder

import android.content.Intent

interface IWindowCaller {
    fun call(intent: Intent, requestCode: Int)
}
