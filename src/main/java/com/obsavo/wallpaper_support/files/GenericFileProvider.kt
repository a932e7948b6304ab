/*
 * FileProvider subclass whose getUriForFile makes content URIs under the authority packageName +
 * ".provider", which the manifest declaration must match.
 */
package com.obsavo.wallpaper_support.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class GenericFileProvider : FileProvider() {

    companion object {
        fun getUriForFile(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }
}
