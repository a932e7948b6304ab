/*
 * Scrolls the preview so the point at the current wallpaper's kadr percentage of the image width
 * lands at the screen centre. It then stores a matching scroll-out animator on the activity and
 * either jumps straight there or plays that animator for 5000 ms.
 */
package com.cynelix.wallpapers3d.preview2

import android.widget.HorizontalScrollView
import com.daimajia.androidanimations.library.BaseViewAnimator
import com.daimajia.androidanimations.library.YoYo
import com.facebook.drawee.view.SimpleDraweeView
import com.cynelix.wallpapers3d.R
import com.cynelix.wallpapers3d.preview.ScrollOutLeft
import com.cynelix.wallpapers3d.preview.ScrollOutRight
import com.obsavo.operators.actions.Action

internal class WallpaperPreviewActivity2GetAnimateActionClosure(private val activity: WallpaperPreviewActivity2) : Action {
    override fun execute() {
        // The work is posted to the scroll view's queue, so it runs later on the UI thread rather
        // than inside execute().
        activity.findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).post {

            val imageView = activity.findViewById<SimpleDraweeView>(R.id.my_image_view)
            val kadr = activity.currentWallpaper.kadr.toDouble()

            // For example, an image width of 2000 and kadr 75 give 1500, minus half of a 1080
            // screen width (540), which is 960. A small kadr can make this negative.
            val position = (imageView.width.toDouble() * (kadr / 100)).toInt() - (activity.measureScreen.x / 2)

            // A kadr of 50 or more picks the right-hand animator. The left one also needs the
            // screen and image widths.
            val animator: BaseViewAnimator = if (kadr >= 50) {
                ScrollOutRight()
                        .apply { setStartPoint(position) }
            } else {
                ScrollOutLeft()
                        .apply { setStartPoint(position, activity.measureScreen.x, imageView.width) }
            }

            // The animator is stored before the branch so the YoYo path reads it back from the
            // activity.
            activity.scrollOut = animator

            // When animation is locked, the view is placed at the target offset with no motion.
            if (activity.lockAnimation) {
                activity.findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).scrollTo(position, 0)
            } else {
                YoYo.with(activity.scrollOut)
                        .duration(5000)
                        .playOn(activity.findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view))
            }
        }
    }

}
