/*
 * Shows a long snackbar on the activity's content view with the permission_required message and a
 * settings button. The button opens this app's system details screen, where the user can grant the
 * permission by hand.
 */
package com.cynelix.wallpapers3d.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.cynelix.wallpapers3d.R
import com.google.android.material.snackbar.Snackbar
import com.obsavo.operators.actions.ParametrizedAction

class ShowPermissionSnackbar : ParametrizedAction<Activity> {

    override fun execute(activity: Activity) {
        Snackbar.make(activity.findViewById<View>(android.R.id.content), R.string.permission_required, Snackbar.LENGTH_LONG)
            .setAction(R.string.settings) {
                // The package: URI built from the activity's own package name aims the settings
                // intent at this app.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .show()
    }
}
