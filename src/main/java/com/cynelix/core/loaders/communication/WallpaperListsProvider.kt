/*
 * Builds wallpaper lists from pairs of comma-separated strings: ids and frame values for liked,
 * downloaded and new lists. Implementers supply only the six strings. The default properties pair
 * them up by position into WallpaperEntry lists, reparsing on every access.
 */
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

    /**
     * If either string is null the result is empty. Otherwise the id at index i is paired with the
     * frame value at index i.
     */
    private fun getItems(items: String?, frames: String?): List<WallpaperEntry> {
        return if (items != null && frames != null) {
            val result: MutableList<WallpaperEntry> = ArrayList()

            // Dropping trailing empty pieces means a string such as "1,2," yields two ids, not
            // three.
            val ids = items.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val frameValues = frames.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Extra frame values beyond the number of ids are ignored. For example, ids "3,x,5"
            // with frames "10,20" give only (3,10): "x" fails to parse and 5 has no frame.
            for (i in ids.indices) {
                // Unparsable or unmatched ids are skipped
                val entry = try {
                    WallpaperEntry(ids[i].toInt(), frameValues[i].toInt())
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
