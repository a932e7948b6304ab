/*
 * Tags a button view as the Share action by pairing the enum with it.
 */
package com.cynelix.wallpapers3d.preview2

import android.view.View

internal object WallpaperPreviewActivity2SetupInitializerClosure7 : (View) -> Pair<ButtonActions, View> {
    override operator fun invoke(view: View) =
        ButtonActions.Share to view
}
