/*
 * Shows an exit dialog with cancel and exit buttons and up to two suggestion images. Each image is
 * filled from the response at the same position. Tapping a filled image opens its address, closes
 * the dialog and finishes the activity. A slot with no matching response stays invisible.
 */
package com.cynelix.wallpapers3d.exit_views

import android.view.View
import android.widget.Button

import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.facebook.drawee.view.SimpleDraweeView
import com.cynelix.core.loaders.onexit.Response
import com.cynelix.wallpapers3d.R
import com.obsavo.android.logic.actions.OpenUrlAction

class ShowExitWithSuggestion(private val activity: FragmentActivity) {

    private var dialog: AlertDialog? = null

    fun showExitWithSuggestion(exitResponse: List<Response>?) {
        val suggestionsView = activity.layoutInflater.inflate(R.layout.exit_with_suggestions, null)
        val exitDialog = AlertDialog.Builder(activity)

        suggestionsView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dialog?.dismiss()
        }
        suggestionsView.findViewById<Button>(R.id.btn_exit).setOnClickListener {
            dialog?.dismiss()
            activity.finish()
        }

        // getOrNull covers a null list or one shorter than two. For example, a one-item list fills
        // imgAppAd1 and hides imgAppAd2.
        fillSuggestion(suggestionsView, exitResponse?.getOrNull(0), R.id.imgAppAd1)
        fillSuggestion(suggestionsView, exitResponse?.getOrNull(1), R.id.imgAppAd2)

        exitDialog
            .setOnCancelListener {
                dialog?.dismiss()
                activity.finish()
            }
            .setView(suggestionsView)

        dialog = exitDialog.create()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.exit_background)

        dialog?.show()
    }

    private fun fillSuggestion(suggestionsView: View, response: Response?, @IdRes elemId: Int) {
        // If the layout lacks this view id, the slot is skipped silently.
        val image = suggestionsView.findViewById<SimpleDraweeView>(elemId) ?: return
        response?.also {
            image.setImageURI(it.image)
            image.setOnClickListener {
                OpenUrlAction(activity).execute(response.address)
                dialog?.dismiss()
                activity.finish()
            }
        } ?: run {
            // INVISIBLE keeps the image's space, so the rest of the layout does not shift.
            image.visibility = View.INVISIBLE
        }
    }
}
