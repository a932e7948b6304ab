/*
 * Builds a ParametrizedAction that shows or hides a view, deciding again on each execution by
 * applying the predicate to the passed parameter.
 */
package com.obsavo.android.logic.actions

import android.view.View
import com.obsavo.android.hide
import com.obsavo.android.show
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.fillers.ViewProvider

fun <P, V : View> changeVisibilityAction(
        viewProvider: ViewProvider<V>,
        showCondition: (P) -> Boolean
): ParametrizedAction<P> {
    return object : ParametrizedAction<P> {
        /**
         * viewProvider.view is read on every call, so whatever view the provider holds at that
         * moment is the one changed.
         */
        override fun execute(t: P) {
            if (showCondition(t)) {
                viewProvider.view.show()
            } else {
                viewProvider.view.hide()
            }
        }
    }
}
