/*
 * Per-activity hub that ties together scope-bound services. These are the activity launcher, the
 * state saver and code provider keyed by scopeID, the action provider and the dialog manager.
 * Permission requests finish at once when everything is already granted. Otherwise the callback is
 * stored under a fresh request code and resolved once. The host activity must forward
 * onRequestPermissionsResult and onActivityResult here, or stored callbacks and registered result
 * handlers never fire.
 */
package com.obsavo.android.modern.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obsavo.android.AppComponentHelper
import com.obsavo.android.actions.ActionProvider
import com.obsavo.android.activities.builder.IWindowCaller
import com.obsavo.android.dagger.DaggerProvider
import com.obsavo.android.dialogs.modern.ModernDialogManager
import com.obsavo.android.experimental.LogicProvider
import com.obsavo.android.helpers.NamedProvider
import com.obsavo.android.instancestate.InstanceStateSaverImpl
import com.obsavo.android.intentCaller.IntentExecutor

class LogicHelper(override val activity: Activity, scopeID: String, override val windowCaller: IWindowCaller) : AppComponentHelper {
    private val logicProvider = LogicProvider(activity, scopeID, windowCaller)
    private val permissionCallbacks = mutableMapOf<Int, (Boolean) -> Unit>()
    val instanceStateSaver = InstanceStateSaverImpl(scopeID)
    /**
     * Declared after instanceStateSaver because it is built from it, and property initializers run
     * in declaration order.
     */
    val namedProvider = NamedProvider(scopeID, instanceStateSaver)
    val actionProvider = ActionProvider(this)
    override val modernDialogManager = ModernDialogManager()
    override val context: Context
        get() = activity

    init {
        // The init block runs after all property initializers above it, so the default-action
        // registration receives a fully built helper.
        DaggerProvider.baseComponent.defaultActions.getDafaultRegistredActions(this)
    }

    override fun call(clazz: Class<out Activity>): IntentExecutor<Parcelable> = logicProvider.call(clazz)

    fun requestPermissions(permissions: List<String>, onResult: (Boolean) -> Unit) {
        // An empty list also passes this check, so onResult(true) runs without any system request.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onResult(true)
            return
        }
        val requestCode = namedProvider.getNextActionCode(ActivityCompat::class)
        // The callback is stored before the request is made, so the result callback can always
        // find it.
        permissionCallbacks[requestCode] = onResult
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // remove makes each callback fire at most once and ignores unknown codes. An empty
        // grantResults array, as after a cancelled request, counts as denied.
        permissionCallbacks.remove(requestCode)?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        logicProvider.activityResultManager.onActivityResult(requestCode, data)
    }
}
