/*
 * Callbacks for the start, stop and destroy lifecycle events.
 */
package com.obsavo.android.logic.eventbus

interface SaveLifecycleEvents {
    fun onStartSafeLifecycle()
    fun onStopSafeLifecycle()
    fun onDestroySafeLifecycle()
}
