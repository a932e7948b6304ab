/*
 * Tags a button view with ButtonActions.Set, pairing the two so later steps can read both.
 */
package com.cynelix.wallpapers3d.preview2

import android.view.View
import kotlin.Pair

internal object WallpaperPreviewActivity2SetupInitializerClosure5 : (View) -> Pair<ButtonActions, View>  {
    override fun invoke(button: View): Pair<ButtonActions, View> =  ButtonActions.Set to button

}
