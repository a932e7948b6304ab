/*
 * Takes the View out of a button-action pair and drops its ButtonActions tag.
 */
package com.cynelix.wallpapers3d.preview2

import android.view.View
import kotlin.Pair

internal object WallpaperPreviewActivity2OnButtonClickClosure : (Pair<ButtonActions, View>) -> View {
    override fun invoke(viewButtonAction: Pair<ButtonActions, View>): View {
        return viewButtonAction.second
    }
}
