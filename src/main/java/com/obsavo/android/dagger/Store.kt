/*
 * Thin wrapper around SharedPreferences for ints; a missing key reads as 0, and writes use apply,
 * which saves to disk in the background.
 */
package com.obsavo.android.dagger

import android.content.SharedPreferences

class Store(private val preferences: SharedPreferences) {

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
