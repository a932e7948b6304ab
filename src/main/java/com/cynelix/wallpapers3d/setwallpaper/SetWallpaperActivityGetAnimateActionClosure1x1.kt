package com.cynelix.wallpapers3d.setwallpaper

import android.widget.HorizontalScrollView

import com.facebook.drawee.view.SimpleDraweeView
import com.cynelix.wallpapers3d.R
import com.obsavo.operators.actions.ParametrizedAction

internal class SetWallpaperActivityGetAnimateActionClosure1x1(
    private val activity: SetWallpaperActivity,
    private val kadr: Double,
    private val handAction: ParametrizedAction<Int>
) : Runnable {

    // Scrolls so that the point at kadr percent of the image width is centered, then passes the direction to the hand action
    override fun run() {
        val imageView = activity.findViewById<SimpleDraweeView>(R.id.contentImageView)
        val width = imageView.width.toDouble()
        val scrollView = activity.findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view)
        // For example, width 2000, kadr 75 and a viewport of 1000 give 1500 - 500 = 1000. Negative
        // results near the left edge are clamped by HorizontalScrollView.
        val scrollPosition = (width * (kadr / 100.0)).toInt() - scrollView.measuredWidth / 2
        // Exactly 50 counts as the right side and gives 1.
        val direction = if (kadr < 50.0) -1 else 1
        scrollView.scrollTo(scrollPosition, 0)
        handAction.execute(direction)
    }

}
