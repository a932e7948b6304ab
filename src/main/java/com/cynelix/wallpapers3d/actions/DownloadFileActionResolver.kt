/*
 * Performs a wallpaper download for a DownloadFileAction and returns the caller's ActionValues
 * with file set to the downloaded file. On failure it returns the same values with file set to
 * null, so the caller gets a result either way. The download option and wallpaper id both come
 * from the caller's param. Setup only builds the DownloadWallpaperAction; the download starts when
 * the initializer manager runs the registered action.
 */
package com.cynelix.wallpapers3d.actions

import android.app.Activity
import android.widget.RelativeLayout
import com.finanteq.test.testactions.actions.SimpleActionResolver
import com.cynelix.wallpapers3d.preview.DownloadWallpaperAction
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.actions.Action
import com.obsavo.operators.callbacks.ActionCallback
import com.obsavo.operators.fillers.ViewProvider
import com.obsavo.operators.values.ValueProvider
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import java.io.File

class DownloadFileActionResolver : SimpleActionResolver<DownloadFileAction, ActionValues>(){

    override fun LogicHelper.setupLogic(init: InitializerManger) {
        val downloadAction = DownloadWallpaperAction(
            helper.activity as Activity,
            object : ViewProvider<RelativeLayout?> {
                // No layout is supplied to the download action; this provider always returns null.
                override fun getView(): RelativeLayout? {
                    return null
                }
            },
            object : ActionCallback<File, Void> {
                override fun onFailure(failure: Void?) {
                    // copy keeps every other ActionValues field, such as the option and wallpaper
                    // id, and changes only file.
                    returnResult(
                        caller.param.copy(
                            file = null
                        )
                    )
                }

                override fun onResponse(response: File?) {
                    returnResult(
                        caller.param.copy(
                            file = response
                        )
                    )
                }
            },
            object : ValueProvider<WallpaperOption?> {
                override fun getValue(): WallpaperOption? {
                    // The option is read from the caller's param each time getValue is called, not
                    // captured once at setup.
                    return caller.param.option
                }
            }
        )

        // Registering the download as an init action delays it until the initializer manager runs
        // its actions, rather than starting it during setup.
        init.addAction(object : Action{
            override fun execute() {
                downloadAction.execute(caller.param.wallpaperId)
            }

        })

    }
}
