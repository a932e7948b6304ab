/*
 * Makes any touch on the horizontal scroll view stop the preview animation, while the scroll view
 * still handles the touch.
 */
package com.cynelix.wallpapers3d.preview2

import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import com.obsavo.operators.actions.Action
import com.obsavo.operators.setups.Setup

internal class WallpaperPreviewActivity2SetupInitializerClosure9(private val stopAnimationAction: Action) :
    Setup<HorizontalScrollView> {
    override fun setup(view: HorizontalScrollView) {
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                stopAnimationAction.execute()
                // Returning false leaves the event unconsumed, so scrolling keeps working.
                return false
            }
        })
    }
}
