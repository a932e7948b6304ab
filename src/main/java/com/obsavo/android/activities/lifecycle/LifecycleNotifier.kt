/*
 * Names three lifecycle points: resume, pause and saving instance state.
 */
package com.obsavo.android.activities.lifecycle

enum class LifecycleNotifier {
    ON_RESUME, ON_PAUSE, ON_SAVE_STATE_INSTANCE
}
