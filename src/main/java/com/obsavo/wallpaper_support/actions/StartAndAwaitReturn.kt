/*
 * Starts an activity and calls onReturn at the first ON_RESUME that follows an ON_PAUSE, then
 * detaches the observer. The observer is added before startActivity so that the pause caused by
 * the launch is seen. The left flag ignores any resume that comes before that pause. The cast
 * throws if the activity is not a LifecycleOwner.
 */
package com.obsavo.wallpaper_support.actions

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal fun Activity.startAndAwaitReturn(intent: Intent, onReturn: () -> Unit) {
    (this as LifecycleOwner).lifecycle.addObserver(object : LifecycleEventObserver {
        private var left = false

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                left = true
            } else if (event == Lifecycle.Event.ON_RESUME && left) {
                source.lifecycle.removeObserver(this)
                onReturn()
            }
        }
    })
    startActivity(intent)
}
