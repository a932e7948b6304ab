package com.obsavo.android

import android.content.Context

fun Context.convertDpToPixelInt(dp: Float): Int {
    val resources = this.resources
    val metrics = resources.displayMetrics
    return (dp * (metrics.densityDpi / 160f)).toInt()
}
