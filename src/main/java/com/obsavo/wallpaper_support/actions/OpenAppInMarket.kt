/*
 * Opens this app's store page. It tries the market scheme first and falls back to the Google Play
 * web URL when no activity handles it.
 */
package com.obsavo.wallpaper_support.actions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.obsavo.operators.actions.Action

class OpenAppInMarket(private val activity: Activity) : Action {

    override fun execute() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // The fallback is not guarded, so it can throw ActivityNotFoundException itself.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
