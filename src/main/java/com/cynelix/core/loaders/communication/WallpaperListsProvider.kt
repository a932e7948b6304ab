package com.cynelix.core.loaders.communication

import com.cynelix.core.models.WallpaperEntry
import java.util.ArrayList

interface WallpaperListsProvider {

    val listLike: String?

    val framesLike: String?

    val listDownload: String?

    val framesDownload: String?

    val listNew: String?

    val framesNew: String?

    val best: List<WallpaperEntry>
        get() = getItems(listLike, framesLike)

    val bestDownload: List<WallpaperEntry>
        get() = getItems(listDownload, framesDownload)

    val news: List<WallpaperEntry>
        get() = getItems(listNew, framesNew)

    private fun getItems(items: String?, kard: String?): List<WallpaperEntry> {
        return if (items != null && kard != null) {
            val result: MutableList<WallpaperEntry> = ArrayList()

            val likeIds = items.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val threesIds = kard.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (i in likeIds.indices) {
                // Unparsable or unmatched ids are skipped
                val entry = try {
                    WallpaperEntry(likeIds[i].toInt(), threesIds[i].toInt())
                } catch (e: Exception) {
                    null
                }

                if (entry != null) {
                    result.add(entry)
                }
            }
            result
        } else {
            emptyList()
        }
    }
}
