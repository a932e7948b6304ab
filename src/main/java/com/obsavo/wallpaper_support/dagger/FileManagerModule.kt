/*
 * Dagger module giving a Singleton-scoped FileManager, built from the injected Context and the
 * folder name passed to its constructor.
 */
package com.obsavo.wallpaper_support.dagger

import android.content.Context
import com.obsavo.wallpaper_support.files.FileManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FileManagerModule(private val folderName: String) {

    @Provides
    @Singleton
    fun getFileManager(context: Context): FileManager = FileManager(context, folderName)
}
