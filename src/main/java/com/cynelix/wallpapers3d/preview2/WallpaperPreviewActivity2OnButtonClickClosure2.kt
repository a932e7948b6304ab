/*
 * Takes the ButtonActions tag out of a button-action pair and drops the paired View.
 */
package com.cynelix.wallpapers3d.preview2

import android.view.View
import kotlin.Pair

internal object WallpaperPreviewActivity2OnButtonClickClosure2 : (Pair<ButtonActions, View>) -> ButtonActions {
    override fun invoke(viewButtonAction: Pair<ButtonActions, View>): ButtonActions {
        return viewButtonAction.first
    }

}
