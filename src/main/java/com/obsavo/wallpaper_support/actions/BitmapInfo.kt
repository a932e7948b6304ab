/*
 * Pairs an original size with an optional bitmap; recycle frees that bitmap only if present.
 */
package com.obsavo.wallpaper_support.actions

import android.graphics.Bitmap
import android.graphics.Point

data class BitmapInfo(val originalSize: Point, val resultBitmap: Bitmap?) {
    fun recycle() {
        resultBitmap?.recycle()
    }
}
