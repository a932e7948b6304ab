/*
 * Resolver for permission requests. Its setup adds one action that requests the caller's
 * permissions and passes the callback's value to returnResult, so the request starts when
 * ActionProvider initializes the setup.
 */
package com.obsavo.android.helpers.permission

import com.finanteq.test.testactions.actions.SimpleActionResolver
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.actions.Action

class PermissionActionResolver : SimpleActionResolver<PermissionActionCaller, Boolean>() {
    override fun LogicHelper.setupLogic(init: InitializerManger) {
        init.addAction(Action {
            requestPermissions(caller.permissions) { returnResult(it) }
        })
    }
}
