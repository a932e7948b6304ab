// Stand-in for com.finanteq.test.testactions (SimpleActionResolver), not served by any registry.
package com.finanteq.test.testactions.actions

import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.actions.ParametrizedAction

abstract class SimpleActionResolver<C : ActionCaller<R>, R> {
    lateinit var caller: C
    lateinit var helper: LogicHelper
    var resultAction: ParametrizedAction<R>? = null

    abstract fun LogicHelper.setupLogic(init: InitializerManger)

    fun returnResult(result: R) {
        resultAction?.execute(result)
    }
}
