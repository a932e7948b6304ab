/*
 * Maps dialog tags to positive-button actions; a later register replaces the earlier action, and a
 * null or unknown tag does nothing.
 */
package com.obsavo.android.dialogs.modern

import com.obsavo.operators.actions.Action

class ModernDialogManager {
    private val positiveActions = mutableMapOf<String, Action>()

    fun register(tag: String, positiveAction: Action) {
        positiveActions[tag] = positiveAction
    }

    fun onPositive(tag: String?) {
        positiveActions[tag]?.execute()
    }
}
