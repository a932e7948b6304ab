/*
 * Fluent builder that collects a tag, a DialogFragment creator, positive button text, a positive
 * action and a style, then shows the dialog through a FragmentManager. The positive action is
 * registered with a ModernDialogManager under the tag. onPositive passes the dialog's tag to the
 * hosting BaseLogicActivity's manager before dismissing, so the tag given here is what links the
 * button to its action.
 */
package com.obsavo.android.dialogs.modern

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obsavo.android.activities.BaseLogicActivity
import com.obsavo.operators.actions.Action

class ModernDialogBuilder private constructor(private val manager: ModernDialogManager) {
    private var tag: String? = null
    private var creator: ((ModernDialogBuilder) -> DialogFragment)? = null
    private var positiveButton: String? = null
    private var positiveAction: Action? = null
    private var style = 0

    fun withTag(tag: String) = apply { this.tag = tag }

    fun withDialogFragment(creator: (ModernDialogBuilder) -> DialogFragment) = apply { this.creator = creator }

    fun withPositiveButton(text: String) = apply { positiveButton = text }

    fun withPositiveAction(action: Action) = apply { positiveAction = action }

    fun withStyle(@StyleRes style: Int) = apply { this.style = style }

    fun show(activity: Activity, fragmentManager: FragmentManager) {
        // Nothing is done while a fragment with this tag is present, so repeated calls do not
        // stack copies or register the action twice.
        if (fragmentManager.findFragmentByTag(tag) != null) return
        // A missing tag is registered and shown under the empty string, matching what dialog.tag
        // will be in onPositive.
        positiveAction?.let { manager.register(tag ?: "", it) }
        // withDialogFragment must have been called first; otherwise the !! throws
        // NullPointerException.
        val dialog = creator!!(this)
        // Keeps any arguments the creator set and adds the button text under POSITIVE_BUTTON, even
        // when it is null.
        dialog.arguments = (dialog.arguments ?: Bundle()).apply { putString(POSITIVE_BUTTON, positiveButton) }
        dialog.setStyle(DialogFragment.STYLE_NORMAL, style)
        dialog.show(fragmentManager, tag ?: "")
    }

    companion object {
        const val POSITIVE_BUTTON = "ModernDialogBuilder.POSITIVE_BUTTON"

        @JvmStatic
        fun getDialogCreator(activity: Activity, manager: ModernDialogManager) = ModernDialogBuilder(manager)

        /**
         * If the activity is not a BaseLogicActivity, no action runs, but the dialog is still
         * dismissed.
         */
        @JvmStatic
        fun onPositive(dialog: DialogFragment) {
            (dialog.activity as? BaseLogicActivity)?.modernDialogManager?.onPositive(dialog.tag)
            dialog.dismiss()
        }
    }
}
