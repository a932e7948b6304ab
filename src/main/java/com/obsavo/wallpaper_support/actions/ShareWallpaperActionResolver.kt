/*
 * Handles a share request. A missing file gives NO_FILE at once. Otherwise an ACTION_SEND chooser
 * goes out with the file's content URI, the text and a read grant, and SHARED is reported once the
 * user comes back.
 */
package com.obsavo.wallpaper_support.actions

import android.content.Intent
import com.cynelix.core.loaders.statistics.ShareStatisticsQuery
import com.cynelix.core.loaders.statistics.StatisticsParam
import com.finanteq.test.testactions.actions.SimpleActionResolver
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.actions.Action
import com.obsavo.wallpaper_support.files.GenericFileProvider
import pl.obsavo.network.experimental.builder.OperationBuilderImpl

class ShareWallpaperActionResolver : SimpleActionResolver<ShareWallpaperAction, ShareStates>() {

    override fun LogicHelper.setupLogic(init: InitializerManger) {
        init.addAction(Action {
            val file = caller.file
            if (file == null) {
                returnResult(ShareStates.NO_FILE)
                return@Action
            }
            val activity = helper.activity
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, GenericFileProvider.getUriForFile(activity, file))
                putExtra(Intent.EXTRA_TEXT, caller.content)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startAndAwaitReturn(Intent.createChooser(intent, null)) {
                returnResult(ShareStates.SHARED)
            }
            // Runs right after the chooser starts, not after the return, so the statistics query
            // is sent even if the user cancels. Only numeric names count: "1234.jpg" sends id
            // 1234, while "wall_1.jpg" sends nothing.
            file.nameWithoutExtension.toIntOrNull()?.let {
                OperationBuilderImpl()
                    .justQuery(ShareStatisticsQuery.getDefinition())
                    .build()
                    .execute(StatisticsParam(it))
            }
        })
    }
}
