/*
 * Keeps named value holders for one scope and carries their values across instance state. restore
 * records a bundle, createRestoredValueHolder seeds new holders from it under the key
 * scopeID.name, and save writes the holders back.
 */
package com.obsavo.android.instancestate

import android.os.Bundle
import android.os.Parcelable
import com.obsavo.operators.values.ValueHolder
import java.io.Serializable

class InstanceStateSaverImpl(private val scopeID: String) {
    private val holders = mutableMapOf<String, ValueHolder<*>>()
    private var restoredState: Bundle? = null

    fun key(name: String) = "$scopeID.$name"

    fun restore(savedInstanceState: Bundle?) {
        restoredState = savedInstanceState
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> createRestoredValueHolder(name: String, defaultValue: T): ValueHolder<T> =
            holders.getOrPut(name) {
                // restore must run first; a missing or null saved value falls back to the default.
                ValueHolder(restoredState?.get(key(name)) as T? ?: defaultValue)
            } as ValueHolder<T>

    fun save(outState: Bundle) {
        for ((name, holder) in holders) {
            // Only Parcelable or Serializable values are written; null and any other type are
            // skipped and come back as the default.
            when (val value = holder.value) {
                is Parcelable -> outState.putParcelable(key(name), value)
                is Serializable -> outState.putSerializable(key(name), value)
            }
        }
    }
}
