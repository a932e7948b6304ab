/*
 * Crops an image to the part visible at the current scroll position, then rescales it, returning
 * null on any exception.
 */
package com.obsavo.wallpaper_support.actions

import android.graphics.Bitmap
import android.graphics.Point
import java.io.File
import kotlin.math.roundToInt

class CutToCurrentFrameAction(
    private val file: File,
    private val screenSize: Point,
    private val scrollPos: Int,
    private val contentSize: Point
) : () -> Bitmap? {

    override fun invoke(): Bitmap? {
        return try {
            val bitmap = scaleBitmapToScreenHeight(file, screenSize) ?: return null
            // The factor maps content coordinates to bitmap pixels. With a bitmap 2000 wide and
            // content 4000 wide, the factor is 0.5. A 1080 screen then gives width 540, and scroll
            // 1000 gives left 500, clamped to the range 0..1460.
            val factor = bitmap.width.toFloat() / contentSize.x
            val width = (screenSize.x * factor).roundToInt().coerceIn(1, bitmap.width)
            val left = (scrollPos * factor).roundToInt().coerceIn(0, bitmap.width - width)
            val frame = Bitmap.createBitmap(bitmap, left, 0, width, bitmap.height)
            // createBitmap may return the source itself, so the source is recycled only when a new
            // bitmap was made.
            if (frame !== bitmap) {
                bitmap.recycle()
            }
            frame.scaleToRealScreenSize(screenSize)
        } catch (e: Exception) {
            null
        }
    }
}
