/*
 * Handles a wallpaper request when initialize runs. It offers the image to other apps through an
 * ACTION_ATTACH_DATA chooser, using a content URI from GenericFileProvider.
 */
package com.obsavo.wallpaper_support.actions

import android.content.Intent
import com.finanteq.test.testactions.actions.SimpleActionResolver
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.actions.Action
import com.obsavo.wallpaper_support.files.GenericFileProvider

class SetSystemWallpaperActionResolver : SimpleActionResolver<SetSystemWallpaperAction, Void?>() {

    override fun LogicHelper.setupLogic(init: InitializerManger) {
        init.addAction(Action {
            val activity = helper.activity
            val intent = Intent(Intent.ACTION_ATTACH_DATA).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                setDataAndType(GenericFileProvider.getUriForFile(activity, caller.file), "image/*")
                putExtra("mimeType", "image/*")
                // Grants the chosen app temporary read access to the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startAndAwaitReturn(Intent.createChooser(intent, null)) {
                // Reports null once the user comes back to the activity, whether or not a
                // wallpaper was set.
                returnResult(null)
            }
        })
    }
}
