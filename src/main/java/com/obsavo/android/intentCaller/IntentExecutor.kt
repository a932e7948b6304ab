/*
 * Launches a window with a copy of a template Intent whose extra holds one Parcelable parameter,
 * and routes the result back to an action. The request code is fixed per instance, so execute and
 * onResultData line up through ActivityResultManager. The called activity reads its input with
 * getParameter and answers with setResultData, using the same two extra keys.
 */
package com.obsavo.android.intentCaller

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.obsavo.android.activities.ActivityResultManager
import com.obsavo.android.activities.builder.IWindowCaller
import com.obsavo.android.helpers.NamedProvider
import com.obsavo.operators.actions.ParametrizedAction

private const val PARAMETER = "com.obsavo.android.intentCaller.PARAMETER"
private const val RESULT = "com.obsavo.android.intentCaller.RESULT"

class IntentExecutor<T : Any>(
        private val intent: Intent,
        private val windowCaller: IWindowCaller,
        private val activityResultManager: ActivityResultManager,
        namedProvider: NamedProvider
) : ParametrizedAction<T> {
    private val requestCode = namedProvider.getNextActionCode(IntentExecutor::class)

    override fun execute(param: T) {
        // Copying the Intent leaves the template untouched across calls; a param that is not
        // Parcelable throws ClassCastException here.
        windowCaller.call(Intent(intent).putExtra(PARAMETER, param as Parcelable), requestCode)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <R> onResultData(action: ParametrizedAction<R>): IntentExecutor<T> {
        // A null data Intent reaches the action as null cast to R.
        activityResultManager.register(requestCode) { data ->
            action.execute(data?.getParcelableExtra<Parcelable>(RESULT) as R)
        }
        return this
    }
}

@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParameter(): T? = getParcelableExtra(PARAMETER)

fun Activity.setResultData(result: Parcelable?) {
    setResult(Activity.RESULT_OK, Intent().putExtra(RESULT, result))
}
