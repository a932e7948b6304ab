/*
 * Builds and shows an exit dialog from a layout with cancel, exit and rate controls. Cancel only
 * closes the dialog. Exit, tapping the rate image, or cancelling with back or an outside touch all
 * finish the activity, and the rate image first opens the app's market page. The dialog is kept in
 * a field so the click listeners, which are attached before it is created, can dismiss it.
 */
package com.cynelix.wallpapers3d.exit_views

import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.cynelix.wallpapers3d.R
import com.obsavo.wallpaper_support.actions.OpenAppInMarket

class ShowExitWithRate(private val activity: FragmentActivity) {

    /**
     * Each listener reads this field when clicked, which is after create() has assigned it.
     */
    private var dialog: AlertDialog? = null

    fun showExitWithRate() {
        val rateView = activity.layoutInflater.inflate(R.layout.exit_with_rate, null)
        val exitDialog = AlertDialog.Builder(activity)

        rateView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dialog?.dismiss()
        }
        rateView.findViewById<Button>(R.id.btn_exit).setOnClickListener {
            dialog?.dismiss()
            activity.finish()
        }
        rateView.findViewById<ImageView>(R.id.rate_view).setOnClickListener {
            OpenAppInMarket(activity).execute()
            dialog?.dismiss()
            activity.finish()
        }

        exitDialog
            .setOnCancelListener {
                dialog?.dismiss()
                activity.finish()
            }
            .setView(rateView)

        dialog = exitDialog.create()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.exit_background)

        dialog?.show()
    }
}
