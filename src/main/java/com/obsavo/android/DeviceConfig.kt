/*
 * Holds the device's DisplayMetrics, given at construction, as a read-only property.
 */
package com.obsavo.android

import android.util.DisplayMetrics

class DeviceConfig(val displayMetrics: DisplayMetrics)
