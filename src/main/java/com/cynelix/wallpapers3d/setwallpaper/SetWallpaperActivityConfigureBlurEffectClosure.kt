/*
 * Setup that gives a drawee view a new Fresco controller built from the held request builder and
 * passes the view's current controller as the old one so Fresco can reuse it. The request is
 * rebuilt from the builder on every setup call.
 */
package com.cynelix.wallpapers3d.setwallpaper

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.obsavo.operators.setups.Setup

internal class SetWallpaperActivityConfigureBlurEffectClosure(private val request: ImageRequestBuilder) : Setup<SimpleDraweeView> {
    override fun setup(view: SimpleDraweeView) {
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request.build())
            .setOldController(view.controller)
            .build()
        view.controller = controller
    }
}
