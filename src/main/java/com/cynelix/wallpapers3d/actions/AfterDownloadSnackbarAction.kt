/*
 * Shows a long snackbar after a download that lets the user open the downloaded image. A null file
 * makes it do nothing. Otherwise, tapping the snackbar's action opens the file through a content
 * URI from GenericFileProvider, passed to the window caller with request code 322. Any exception
 * while building or showing the snackbar is caught and ignored.
 */
package com.cynelix.wallpapers3d.actions

import android.content.Context
import android.content.Intent
import android.view.View
import com.cynelix.wallpapers3d.R
import com.google.android.material.snackbar.Snackbar
import com.obsavo.android.activities.builder.IWindowCaller
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.wallpaper_support.files.GenericFileProvider
import java.io.File

class AfterDownloadSnackbarAction(private val context: Context, private val windowCaller: IWindowCaller) :
    ParametrizedAction<Pair<View, File?>> {

    override fun execute(param: Pair<View, File?>) {
        val view = param.first
        // With no file there is nothing to open, so no snackbar is shown at all.
        val file = param.second ?: return
        try {
            val snackBar = Snackbar.make(
                view,
                R.string.download_open_message,
                Snackbar.LENGTH_LONG
            )
            snackBar.setAction(R.string.download_open_action, object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // The receiving viewer app needs this grant to read the content URI, because
                    // the file itself stays private to this app.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(GenericFileProvider.getUriForFile(context, file), "image/*")
                    windowCaller.call(intent, 322)
                }
            })
            snackBar.show()
        }
        catch (e: Exception){

        }
    }
}
