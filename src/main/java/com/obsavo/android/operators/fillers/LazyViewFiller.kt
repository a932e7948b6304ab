/*
 * Resolves the view on each fill and builds a new filler for it, so a null view makes fill do
 * nothing.
 */
package com.obsavo.android.operators.fillers

import android.view.View
import com.obsavo.operators.fillers.ViewFiller
import com.obsavo.operators.fillers.ViewProvider

class LazyViewFiller<T, V : View>(
        private val creator: ViewFillerCreator<T, V>,
        private val viewProvider: ViewProvider<V>
) : ViewFiller<T> {
    override fun fill(value: T) {
        viewProvider.view?.let { creator.createViewFiller(it).fill(value) }
    }
}
