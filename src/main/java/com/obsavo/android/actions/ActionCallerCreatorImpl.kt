/*
 * Pairs a caller factory with one result code in an ActionProvider, so each caller built and
 * executed through the returned action reports to the handler given to onResult.
 */
package com.obsavo.android.actions

import com.finanteq.test.testactions.actions.ActionCaller
import com.obsavo.operators.actions.ParametrizedAction

class ActionCallerCreatorImpl<P, R, A : ActionCaller<R>>(
        private val actionProvider: ActionProvider,
        private val creator: (P) -> A,
        private val code: Int
) {
    fun onResult(resultAction: ParametrizedAction<R>): ParametrizedAction<P> {
        // Registering again for the same code replaces the earlier handler.
        actionProvider.onResult(code, resultAction)
        return ParametrizedAction { param -> actionProvider.execute(creator(param), code) }
    }
}
