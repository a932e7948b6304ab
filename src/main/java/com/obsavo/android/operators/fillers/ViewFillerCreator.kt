/*
 * Builds a ViewFiller bound to a given view; as a fun interface it accepts lambdas.
 */
package com.obsavo.android.operators.fillers

import android.view.View
import com.obsavo.operators.fillers.ViewFiller

fun interface ViewFillerCreator<T, V : View> {
    fun createViewFiller(view: V): ViewFiller<T>
}
