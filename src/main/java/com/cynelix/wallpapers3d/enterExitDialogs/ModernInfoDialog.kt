/*
 * A dialog fragment that shows a web page with a progress bar, hides the bar once the page
 * finishes loading, and offers one positive button. newInstance stores the page address in the
 * fragment arguments. The button label is read from the arguments under
 * ModernDialogBuilder.POSITIVE_BUTTON, and a press hands this fragment to
 * ModernDialogBuilder.onPositive.
 */
package com.cynelix.wallpapers3d.enterExitDialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cynelix.wallpapers3d.R
import com.cynelix.wallpapers3d.controls.ContentAwareWebView
import com.obsavo.android.dialogs.modern.ModernDialogBuilder
import com.obsavo.android.hide
import com.obsavo.operators.actions.Action

class ModernInfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = requireActivity().layoutInflater.inflate(R.layout.dialog_info, null)
        val progressBar = content.findViewById<ProgressBar>(R.id.progressBar)
        content.findViewById<ContentAwareWebView>(R.id.webView).apply {
            // Hooks the finish callback before loading, so the first page's completion also hides
            // the bar.
            setLoadingFinishAction(Action { progressBar.hide() })
            settings.javaScriptEnabled = true
            // Arguments are required: a fragment not built through newInstance has no CONTENT
            // string and fails here.
            loadUrl(requireArguments().getString(CONTENT)!!)
        }
        return AlertDialog.Builder(requireContext(), theme)
            .setView(content)
            .setPositiveButton(requireArguments().getString(ModernDialogBuilder.POSITIVE_BUTTON)) { _, _ ->
                ModernDialogBuilder.onPositive(this)
            }
            .create()
    }

    companion object {
        private const val CONTENT = "ModernInfoDialog.CONTENT"

        @JvmStatic
        fun newInstance(content: String): ModernInfoDialog = ModernInfoDialog().apply {
            // Kept in the arguments bundle so the address survives when the system recreates the
            // fragment.
            arguments = Bundle().apply { putString(CONTENT, content) }
        }
    }
}
