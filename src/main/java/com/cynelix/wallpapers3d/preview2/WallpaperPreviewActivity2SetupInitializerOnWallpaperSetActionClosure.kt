/*
 * Reacts to a finished wallpaper operation by showing a short confirmation banner over the
 * preview. A download, or a set on the home or lock screen, picks the banner text and icon. Any
 * other option shows no banner. The banner fades in over 500 ms through
 * ShowWallpaperSetViewCallback. After a 2000 ms delay it fades out over 1000 ms, and
 * HideWallpaperSetViewCallback then hides it. Both callbacks reach the views through this object's
 * activity.
 */
package com.cynelix.wallpapers3d.preview2

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.cynelix.wallpapers3d.R
import com.obsavo.android.hide
import com.obsavo.android.show
import com.obsavo.operators.actions.Action
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.WallpaperOption

internal class WallpaperPreviewActivity2SetupInitializerOnWallpaperSetActionClosure(
    internal val activity: WallpaperPreviewActivity2,
    private val stopAnimationAction: Action
) : ParametrizedAction<ActionValues> {
    override fun execute(values: ActionValues) {
        // This is set before the option is checked, so the animation lock holds even when no
        // banner is shown.
        activity.lockAnimation = true
        val text = when (values.option) {
            WallpaperOption.DOWNLOAD -> activity.getString(R.string.download_complete)
            WallpaperOption.SET_ON_LOCKSCREEN,
            WallpaperOption.SET_WALLPAPER -> activity.getString(R.string.wallpaper_set)
            else -> null
        }
        if (text != null) {
            stopAnimationAction.execute()
            activity.findViewById<TextView>(R.id.wallapaper_set_view_text).text = text
            if (values.option == WallpaperOption.DOWNLOAD) {
                // The file is kept on the activity only for downloads, which are also the only
                // case where the banner's button is shown.
                activity.downloadFile = values.file
                activity.findViewById<ImageView>(R.id.wallapaper_set_view_image)
                    .setImageResource(R.drawable.ic_wallpaper_downloaded)
                activity.findViewById<Button>(R.id.wallapaper_set_view_btn)
                    .show()
            } else {
                activity.findViewById<ImageView>(R.id.wallapaper_set_view_image)
                    .setImageResource(R.drawable.ic_wallpaper_set)
                activity.findViewById<Button>(R.id.wallapaper_set_view_btn)
                    .hide()
            }
            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .onStart(ShowWallpaperSetViewCallback(this))
                .playOn(activity.findViewById<LinearLayout>(R.id.wallapaper_set_view))

            // Both animations are queued at once. The 2000 ms delay lets the 500 ms fade-in
            // finish, and the banner then stays fully visible for 1500 ms before it fades.
            YoYo.with(Techniques.FadeOut)
                .duration(1000)
                .delay(2000)
                .onEnd(HideWallpaperSetViewCallback(this))
                .playOn(activity.findViewById<LinearLayout>(R.id.wallapaper_set_view))
        }

    }
}
