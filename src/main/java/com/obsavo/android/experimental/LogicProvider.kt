/*
 * Builds one set of helpers from a scope ID and hands out IntentExecutor objects that launch a
 * given Activity class. Each executor uses the shared window caller, the result manager and the
 * named provider. The class also keeps a counter that callers can advance or read as a string.
 */
package com.obsavo.android.experimental

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obsavo.android.activities.ActivityResultManager
import com.obsavo.android.activities.builder.IWindowCaller
import com.obsavo.android.helpers.NamedProvider
import com.obsavo.android.instancestate.InstanceStateSaverImpl
import com.obsavo.android.intentCaller.IntentExecutor

class LogicProvider(val context: Context, scopeID: String, private val windowCaller: IWindowCaller) {
    private var index = 0
    private val instanceStateSaverImpl = InstanceStateSaverImpl(scopeID)
    private val namedProvider: NamedProvider = NamedProvider(scopeID, instanceStateSaverImpl)
    val activityResultManager = ActivityResultManager()

    /**
     * Pre-increment, so the first call returns "1"; getIndex then returns "1" without changing it.
     */
    fun updateIndex(): String {
        return (++index).toString()
    }

    fun getIndex(): String {
        return index.toString()
    }

    fun <T : Any> call(clazz: Class<out Activity>): IntentExecutor<T> {
        return IntentExecutor(Intent(context, clazz), windowCaller, activityResultManager, namedProvider)
    }

    fun setupInit(init: ExpInitializer) {
    }
}
