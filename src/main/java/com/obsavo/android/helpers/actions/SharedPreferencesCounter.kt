/*
 * Persistent counter kept in Store under name, starting at 0; raiseCounter writes the current
 * value plus one.
 */
package com.obsavo.android.helpers.actions

import com.obsavo.android.dagger.Store

class SharedPreferencesCounter(private val name: String, private val store: Store) {

    val counter: Int
        get() = store.getInt(name)

    fun raiseCounter() {
        store.putInt(name, counter + 1)
    }
}
