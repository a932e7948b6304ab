/*
 * Converts a length in density-independent units to whole screen pixels for this context.
 */
package com.obsavo.android

import android.content.Context
import android.util.DisplayMetrics

fun Context.convertDpToPixelInt(dp: Float): Int {
    val resources = this.resources
    val metrics = resources.displayMetrics
    // The product is truncated toward zero, so 10.9 pixels becomes 10.
    return (dp * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
}
