package com.cynelix.wallpapers3d.preview2

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WallpaperPreviewActivity2CurrentPositionClosure(val initialValue: Any, initial: Int, val activity: WallpaperPreviewActivity2): ObservableProperty<Int>(initial) {
    // Accepts the new index only when it points at an existing element and switches the current wallpaper to it
    override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean {
        // An out-of-range index is rejected and the current wallpaper stays, so any index fails
        // while elements is empty.
        if (newValue >= 0 && newValue < activity.params.elements.size)
            activity.currentWallpaper = activity.params.elements[newValue]
        else
            return false
        return true
    }


}
