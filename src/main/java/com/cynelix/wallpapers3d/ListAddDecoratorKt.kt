@file:JvmName("ListAddDecoratorKt")

package com.cynelix.wallpapers3d

import com.cynelix.core.models.WallpaperEntry

// Inserts an empty string as an ad placeholder after every 12 entries.
fun addAdsToList(items: List<WallpaperEntry>, shouldAddAds: Boolean): List<Any> {
    val result = mutableListOf<Any>()
    var index = 0
    items.forEach {
        index++
        result.add(it)
        // With 25 entries, placeholders follow the 12th and 24th. None follow a final partial
        // group.
        if (shouldAddAds && index == 12) {
            result.add("")
            index = 0
        }
    }
    return result
}
