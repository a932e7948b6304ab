/*
 * Sizes a frame layout to the system status bar height. When the platform defines a status bar
 * height and it exceeds the 24dp threshold, the view is exactly that tall; otherwise it is exactly
 * zero tall. The height spec is computed once, when the view is constructed.
 */
package com.obsavo.wallpaper_support.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obsavo.android.convertDpToPixelInt

class FakeNotchView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds a complete MeasureSpec (mode EXACTLY plus size), not a raw pixel count, so it can be
     * passed straight to super.onMeasure.
     */
    private val elementHeight =

        run {
            // take the status bar height only when it is taller than 24dp, otherwise collapse to 0
            var statusBarHeight = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)

                return@run if (statusBarHeight > context.convertDpToPixelInt(24f)) {
                    View.MeasureSpec.makeMeasureSpec(statusBarHeight, View.MeasureSpec.EXACTLY)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
                }

            } else {
                // A missing status_bar_height resource gives the same zero-height result as a
                // short status bar.
                return@run View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded and replaced by the fixed spec, while the width
        // spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, elementHeight)
    }
}
