/*
 * Opens a URL string with an ACTION_VIEW intent.
 */
package com.obsavo.android.logic.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obsavo.operators.actions.ParametrizedAction

class OpenUrlAction(private val context: Context) : ParametrizedAction<String> {

    override fun execute(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
