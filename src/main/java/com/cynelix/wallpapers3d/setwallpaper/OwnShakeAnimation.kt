/*
 * Shakes a view sideways once: out, back past the centre, then out again.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

class OwnShakeAnimation(private val direction: Int) : BaseViewAnimator() {
    override fun prepare(target: View?) {
        // This is half of the view's left offset, signed by direction. For example, left 200 with
        // direction -1 gives -100. Without a target, the base is 75.
        val distance = ((target?.left?.toFloat() ?: 150f) / 2) * direction
        animatorAgent.playSequentially(
            ObjectAnimator.ofFloat(target, "translationX", 0f, distance, -distance, distance)
        )
    }
}
