/*
 * Adapts a creator for one child view type to accept any parent view. It finds the child by id and
 * throws NullPointerException if the child is absent.
 */
package com.obsavo.android.logic.viewfillers

import android.view.View
import androidx.annotation.IdRes
import com.obsavo.android.operators.fillers.ViewFillerCreator
import com.obsavo.operators.fillers.ViewFiller

class ViewFillerCreatorWrapper<T, V : View>(
        @IdRes private val viewId: Int,
        private val creator: ViewFillerCreator<T, V>
) : ViewFillerCreator<T, View> {

    override fun createViewFiller(view: View): ViewFiller<T> = creator.createViewFiller(view.findViewById<V>(viewId)!!)
}
