/*
 * Smoothly scrolls horizontally to the given view's left offset, keeping the vertical offset at 0.
 */
package com.cynelix.wallpapers3d

import android.view.View
import android.widget.HorizontalScrollView

class MainActivityExtensions {
    companion object{

        @JvmStatic
        fun scrollToView(scrollView: HorizontalScrollView,
                         view: View) {
            scrollView.smoothScrollTo(view.left, 0)
        }
    }
}
