/*
 * Opens a link through OpenUrlAction; a missing handler makes the call do nothing, while other
 * exceptions still propagate.
 */
package com.obsavo.wallpaper_support.actions

import android.content.ActivityNotFoundException
import android.content.Context
import com.obsavo.android.logic.actions.OpenUrlAction
import com.obsavo.operators.actions.ParametrizedAction

class OpenLinkByIntent(private val context: Context) : ParametrizedAction<String> {

    override fun execute(link: String) {
        try {
            OpenUrlAction(context).execute(link)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
