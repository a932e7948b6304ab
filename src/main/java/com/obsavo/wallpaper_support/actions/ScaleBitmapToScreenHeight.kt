/*
 * Loads an image file and fits bitmaps to a screen size through chained nullable extensions.
 * scaleBitmapToScreenHeight first decodes with a coarse sample size, then shrinks to the exact
 * screen height. The other helpers crop to the screen aspect ratio, stretch to the full screen, or
 * resize with rotation. Most of them treat a null or recycled receiver as no input and recycle the
 * receiver once they have made a different bitmap, so callers should use only the returned value
 * afterwards.
 */
package com.obsavo.wallpaper_support.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import java.io.File
import kotlin.math.roundToInt

fun loadBitmapMatchedToScreenSize(file: File, screenSize: Point): Bitmap? {
    val options = BitmapFactory.Options()
    // The first pass fills only the dimensions into options and decodes no pixels.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(file.absolutePath, options)

    val bitmapHeight = options.outHeight
    // Height ratio truncated to an integer: 4000 px on a 1920 px screen gives 2, and 1800 gives 0,
    // which is raised to 1. The decoder rounds the sample size down to a power of two.
    var scaleFactor = (bitmapHeight.toFloat() / screenSize.y.toFloat()).toInt()
    if (scaleFactor <= 1) {
        scaleFactor = 1
    }

    options.inJustDecodeBounds = false
    options.inSampleSize = scaleFactor

    // The second pass decodes the subsampled pixels; it returns null if the file cannot be
    // decoded.
    return BitmapFactory.decodeFile(file.absolutePath, options)
}

fun Bitmap?.matchBitmapToScreenHeight(screenSize: Point): Bitmap? {
    if (this == null || this.isRecycled) {
        return null
    }

    var resultBitmap: Bitmap?
    if (this.height > screenSize.y) {
        val scaleFactor = screenSize.y.toFloat() / this.height.toFloat()
        // Keeps the aspect ratio: 1500x2000 on a 1920 px tall screen gives a factor of 0.96 and a
        // width of 1440.
        val newX = (this.width.toFloat() * scaleFactor).roundToInt()
        resultBitmap = this.getResizedBitmap(Point(newX, screenSize.y))
        this.recycle()
    } else {
        resultBitmap = this
    }

    return resultBitmap
}

fun scaleBitmapToScreenHeight(file: File, screenSize: Point): Bitmap? {
    var resultBitmap: Bitmap? = loadBitmapMatchedToScreenSize(file, screenSize)

    if (resultBitmap != null) {
        resultBitmap = resultBitmap.matchBitmapToScreenHeight(screenSize)
    }

    return resultBitmap
}

fun Bitmap?.centerBitmapToScreenWidth(screenSize: Point): Bitmap? {
    var resultBitmap: Bitmap? = null
    if (this != null && !this.isRecycled) {
        var cropSize = Point(screenSize.x, screenSize.y)
        // A bitmap shorter than the screen takes its own height as crop height, and the width
        // shrinks by the same ratio: screen 1080x1920 and bitmap 2000x960 give a factor of 0.5 and
        // a crop of 540x960.
        if (this.height < cropSize.y) {
            val scaleFactor = this.height.toFloat() / cropSize.y.toFloat()
            val newX = (screenSize.x.toFloat() * scaleFactor).roundToInt()
            cropSize = Point(newX, this.height)
        }

        // A crop still wider than the bitmap shrinks again: a bitmap of 800x2400 gives a factor of
        // about 0.741 and a crop of 800x1422.
        if (cropSize.x > this.width) {
            val scaleFactor = this.width.toFloat() / cropSize.x.toFloat()
            val newY = (cropSize.y.toFloat() * scaleFactor).roundToInt()
            cropSize = Point(this.width, newY)
        }

        // Halving these offsets centres the crop; an odd leftover pixel falls to the right or
        // bottom edge.
        val widthOffset = this.width - cropSize.x
        val heightOffset = this.height - cropSize.y

        try {
            resultBitmap = Bitmap.createBitmap(
                this, widthOffset / 2,
                heightOffset / 2, cropSize.x, cropSize.y)
        } catch (e: Exception) {

        } finally {
            // This runs even if createBitmap threw, leaving null as the result; when the crop
            // covers the whole source, createBitmap may return the source itself, which is then
            // kept.
            if (resultBitmap !== this) this.recycle()
        }
    }
    return resultBitmap
}

fun Bitmap?.scaleToRealScreenSize(screenSize: Point): Bitmap? {
    var resultBitmap: Bitmap? = null
    if (this != null && !this.isRecycled) {
        // The target always has the full screen size, for example 1080x1920 at 4 bytes per pixel,
        // about 8.3 MB.
        val scaledBitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888)

        // The axes scale independently, so the image is stretched rather than kept in proportion:
        // 1000x1920 to 1080x1920 gives 1.08 and 1.0.
        val ratioX = screenSize.x.toFloat() / this.width
        val ratioY = screenSize.y.toFloat() / this.height

        val canvas = Canvas(scaledBitmap)

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY)
        try {
            canvas.drawBitmap(this, scaleMatrix, Paint())
        } catch (t: Throwable) {
            return resultBitmap
        }

        resultBitmap = scaledBitmap
    }

    // The source is released once its pixels have been drawn into scaledBitmap.
    this?.recycle()
    return resultBitmap
}

fun Bitmap?.getResizedBitmap(screenSize: Point, angle: Int = 0): Bitmap? {
    var resultBitmap: Bitmap? = null

    if (this != null && !this.isRecycled) {
        val width = this.width
        val height = this.height
        // The factors map the source onto screenSize, for example 1500x2000 to 1440x1920 gives
        // 0.96 on both axes.
        val scaleWidth = (screenSize.x.toFloat()) / width
        val scaleHeight = (screenSize.y.toFloat()) / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // ROTATE AND RESIZE THE BIT MAP
        matrix.postRotate(angle.toFloat())
        matrix.postScale(scaleWidth, scaleHeight)

        // With scale 1 and angle 0 the matrix is identity, and createBitmap may return the source
        // itself, which the check below keeps.
        resultBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    if (resultBitmap !== this) this?.recycle()
    return resultBitmap
}
