/*
 * Gathers what screen logic needs from its host: a window caller, the dialog manager, the activity
 * and its context, and call(), which returns an IntentExecutor for starting a given activity
 * class.
 */
package com.obsavo.android

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import com.obsavo.android.activities.builder.IWindowCaller
import com.obsavo.android.dialogs.modern.ModernDialogManager
import com.obsavo.android.intentCaller.IntentExecutor

interface AppComponentHelper {
    val windowCaller: IWindowCaller
    val modernDialogManager: ModernDialogManager
    val activity: Activity
    val context: Context

    fun call(clazz: Class<out Activity>): IntentExecutor<Parcelable>
}
