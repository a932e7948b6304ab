/*
 * Runs when the fade-out of the wallpaper-set banner ends, taking the banner out of view.
 */
package com.cynelix.wallpapers3d.preview2

import android.animation.Animator
import android.widget.LinearLayout
import com.daimajia.androidanimations.library.YoYo
import com.cynelix.wallpapers3d.R
import com.obsavo.android.hide

internal class HideWallpaperSetViewCallback(private val action: WallpaperPreviewActivity2SetupInitializerOnWallpaperSetActionClosure) :
    YoYo.AnimatorCallback {
    override fun call(animator: Animator?) {
        // Alpha is reset to zero first, so the banner is fully transparent again when the next
        // fade-in starts.
        action.activity.findViewById<LinearLayout>(R.id.wallapaper_set_view).alpha = 0f
        action.activity.findViewById<LinearLayout>(R.id.wallapaper_set_view)
            .hide()
    }
}
