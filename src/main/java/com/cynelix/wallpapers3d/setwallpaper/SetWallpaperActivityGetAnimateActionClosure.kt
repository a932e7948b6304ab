/*
 * Wraps an animation step as an Action. When executed, it posts a second closure, built from the
 * same activity, kadr and handAction, to the horizontal scroll view.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.widget.HorizontalScrollView
import com.cynelix.wallpapers3d.R
import com.obsavo.operators.actions.Action
import com.obsavo.operators.actions.builder.ActionBuilderLast

/**
 * Action to animate wallpaper frame
 */
class SetWallpaperActivityGetAnimateActionClosure(val activity: SetWallpaperActivity,
                    val kadr: Double,
                    val handAction: ActionBuilderLast<Int>
) : Action {
    override fun execute() {
        // Posting queues the closure on the UI thread instead of running it inside execute.
        activity.findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).post(SetWallpaperActivityGetAnimateActionClosure1x1(activity, kadr, handAction))
    }
}
