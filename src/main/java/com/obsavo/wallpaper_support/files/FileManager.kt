/*
 * Maps a wallpaper name to a .jpg path in one of three cache folders or in folderName under the
 * public Pictures folder, e.g. "42" becomes cacheDir/share/42.jpg. clearFilesOnStart empties the
 * three cache folders.
 */
package com.obsavo.wallpaper_support.files

import android.content.Context
import android.os.Environment
import java.io.File

class FileManager(private val context: Context, private val folderName: String) {

    private val shareDir: File
        get() = File(context.cacheDir, "share")

    private val setAsDir: File
        get() = File(context.cacheDir, "set_as")

    private val downloadCacheDir: File
        get() = File(context.cacheDir, "download")

    fun getShareFile(name: String): File = File(shareDir, "$name.jpg")

    fun getSetAsFile(name: String): File = File(setAsDir, "$name.jpg")

    fun getDownloadCacheFile(name: String): File = File(downloadCacheDir, "$name.jpg")

    fun getDownloadedWallpaperFile(name: String): File =
        File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName), "$name.jpg")

    fun clearFilesOnStart() {
        // Deletes only direct children; a missing folder gives null from listFiles and is skipped.
        listOf(shareDir, setAsDir, downloadCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.delete() }
        }
    }
}
