/*
 * No-op singleton Action, plus a factory for typed no-op ParametrizedActions.
 */
package com.obsavo.operators.actions

object EmptyAction : Action {
    override fun execute() {
    }

    fun <T> doNothing(): ParametrizedAction<T> = ParametrizedAction { }
}
