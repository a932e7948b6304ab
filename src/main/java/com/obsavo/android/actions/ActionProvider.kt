/*
 * Runs action callers and delivers their results. Each caller's class names a resolver type
 * through @DefaultResolver. The resolver is created by reflection, given the caller, the
 * LogicHelper and a result callback, and then set up and initialized at once. onResult stores
 * handlers per integer code, and they are looked up only when a result arrives.
 */
package com.obsavo.android.actions

import com.finanteq.test.testactions.actions.ActionCaller
import com.finanteq.test.testactions.actions.SimpleActionResolver
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.actions.ParametrizedAction

class ActionProvider(private val helper: LogicHelper) {
    private val resultActions = mutableMapOf<Int, ParametrizedAction<*>>()

    fun <R> onResult(code: Int, resultAction: ParametrizedAction<R>) {
        resultActions[code] = resultAction
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> execute(caller: ActionCaller<R>, code: Int) {
        // Throws if the caller's class lacks @DefaultResolver; the resolver type needs an
        // accessible no-argument constructor.
        val resolverClass = caller.javaClass.getAnnotation(DefaultResolver::class.java)!!.defaultResolver.java
        val resolver = resolverClass.getDeclaredConstructor().newInstance() as SimpleActionResolver<ActionCaller<R>, R>
        resolver.caller = caller
        resolver.helper = helper
        // The handler is looked up at result time, so one registered after execute still receives
        // the result; if no handler is registered, the result is dropped.
        resolver.resultAction = ParametrizedAction<R> { result -> (resultActions[code] as ParametrizedAction<R>?)?.execute(result) }
        val init = InitializerManger()
        // Runs the resolver's setupLogic extension on the helper to fill a fresh
        // InitializerManger, which is initialized right after.
        with(resolver) { helper.setupLogic(init) }
        init.initialize()
    }
}
