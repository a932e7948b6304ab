/*
 * Declares a single notifyDataSetChanged hook for anything that can signal changed data.
 */
package com.obsavo.android.adapters

interface AdapterNotifyDataSetChanged {
    fun notifyDataSetChanged()
}
