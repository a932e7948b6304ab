/*
 * Handles CutWallpaperAction by running a SetWallpaperTask on the system WallpaperManager with the
 * caller as input, and returns a null result once the task calls back.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.app.WallpaperManager
import com.finanteq.test.testactions.actions.SimpleActionResolver
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.actions.Action

class CutWallpaperActionResolver : SimpleActionResolver<CutWallpaperAction, Void?>() {
    override fun LogicHelper.setupLogic(init: InitializerManger) {
        // The manager is fetched once, at logic setup, and reused by the queued action.
        val wallpaperManager: WallpaperManager =
            WallpaperManager.getInstance(this@CutWallpaperActionResolver.helper.context)
        init.addAction(Action {
            SetWallpaperTask(wallpaperManager) {
                returnResult(null)
            }.execute(caller)
        })
    }
}
