/*
 * Fluent builder that turns a QueryDefinition into a ParametrizedAction. onResult and onFailure
 * store optional handlers. Each execute of the built action creates a fresh ServerQuery, gives it
 * a callback forwarding to those handlers, and runs it with the parameter.
 */
package pl.obsavo.network.experimental.builder

import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.callbacks.ActionCallback
import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.experimental.QueryDefinition

class QueryOperationBuilder<P, S, R>(private val definition: QueryDefinition<P, S, R>) {
    private var resultAction: ParametrizedAction<R>? = null
    private var failureAction: ParametrizedAction<NetworkFailure>? = null

    fun onResult(action: ParametrizedAction<R>): QueryOperationBuilder<P, S, R> {
        resultAction = action
        return this
    }

    fun onFailure(action: ParametrizedAction<NetworkFailure>): QueryOperationBuilder<P, S, R> {
        failureAction = action
        return this
    }

    fun skipProgress(): QueryOperationBuilder<P, S, R> = this

    fun build(): ParametrizedAction<P> {
        // Handlers are captured at this point, so setting them after build does not affect the
        // returned action, and a handler left unset drops that outcome.
        val onResult = resultAction
        val onFailure = failureAction
        return ParametrizedAction { param ->
            definition.creator.create(object : ActionCallback<R, NetworkFailure> {
                override fun onResponse(response: R) {
                    onResult?.execute(response)
                }

                override fun onFailure(failure: NetworkFailure) {
                    onFailure?.execute(failure)
                }
            }).execute(param)
        }
    }
}
