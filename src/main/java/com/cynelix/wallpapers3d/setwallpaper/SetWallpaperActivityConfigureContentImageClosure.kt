/*
 * Loads a wallpaper preview into a drawee view through Fresco and drives a progress overlay around
 * the load. The setup attaches a controller listener that shows the activity's progress container
 * when the request is submitted and hides it on success or failure. On success it sizes the view
 * to the image's width-to-height ratio before running the supplied animation action. The preview
 * URI comes from the current server's preview address for the entry's item id, and the view's old
 * controller is handed to the builder.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.graphics.drawable.Animatable
import android.net.Uri
import android.widget.RelativeLayout

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.cynelix.core.models.WallpaperEntry
import com.cynelix.core.statics.BaseAppContext
import com.cynelix.wallpapers3d.R
import com.obsavo.android.hide
import com.obsavo.android.show
import com.obsavo.operators.actions.Action
import com.obsavo.operators.setups.Setup

internal class SetWallpaperActivityConfigureContentImageClosure(
    private val activity: SetWallpaperActivity,
    private val animationAction: Action,
    private val entry: WallpaperEntry
): Setup<SimpleDraweeView> {

    override fun setup(view: SimpleDraweeView) {
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        controllerBuilder.controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onSubmit(id: String?, callerContext: Any?) {
                val progressContainer = activity.findViewById<RelativeLayout>(R.id.progressContainer)
                progressContainer.show()
            }

            override fun onFinalImageSet(
                id: String?,
                imageInfo: ImageInfo?,
                animatable: Animatable?
            ) {
                // A null imageInfo leaves the aspect ratio as it was; otherwise the ratio is a
                // float, so an image 1080 wide by 1920 high gives 0.5625.
                imageInfo?.let { info ->
                    val ratio = (info.width / info.height.toFloat())
                    view.aspectRatio = ratio
                }
                // The animation runs after the ratio is applied and also when imageInfo is null,
                // before the progress overlay is hidden.
                animationAction.execute()
                val progressContainer = activity.findViewById<RelativeLayout>(R.id.progressContainer)
                progressContainer.hide()
            }

            override fun onFailure(id: String?, throwable: Throwable?) {
                val progressContainer = activity.findViewById<RelativeLayout>(R.id.progressContainer)
                progressContainer.hide()
            }
        }
        val previewAddress = BaseAppContext.daggerComponent.currentServer.currentServer.getPreviewAddress(entry.itemId)
        val imageUri = Uri.parse(previewAddress)

        val controller = controllerBuilder
            .setOldController(view.controller)
            .setUri(imageUri)
            .build()
        view.controller = controller
    }

}
