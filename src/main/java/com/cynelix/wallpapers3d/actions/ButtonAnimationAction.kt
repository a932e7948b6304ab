/*
 * Plays the scale animation from R.anim.anim_scale on a given view, for example as button-press
 * feedback.
 */
package com.cynelix.wallpapers3d.actions

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.cynelix.wallpapers3d.R
import com.obsavo.operators.actions.ParametrizedAction

class ButtonAnimationAction(private val context: Context) : ParametrizedAction<View> {

    /**
     * The getter reloads the animation on every access, so each execute starts a fresh Animation
     * instance.
     */
    private val anim: Animation
        get() = AnimationUtils.loadAnimation(context, R.anim.anim_scale)

    override fun execute(param: View?) {
        // A null view is silently ignored.
        param?.startAnimation(anim)
    }

}
