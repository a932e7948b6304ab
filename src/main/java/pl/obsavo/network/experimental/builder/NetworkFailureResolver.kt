/*
 * Resolver for NetworkFailureAction: during logic setup it registers an initializer that returns
 * the caller's NetworkFailure as the result.
 */
package pl.obsavo.network.experimental.builder

import com.finanteq.test.testactions.actions.SimpleActionResolver
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.initializers.Initializer

import pl.obsavo.network.NetworkFailure

class NetworkFailureResolver : SimpleActionResolver<NetworkFailureAction, NetworkFailure>() {
    override fun LogicHelper.setupLogic(init: InitializerManger) {
        init.add(object : Initializer {
            override fun initialize() {
                // The result is produced only when the initializer runs, not while setupLogic
                // registers it.
                returnResult(caller.failure)
            }
        })
    }
}
