/*
 * Loads configuration from the server with one fallback. The first attempt uses the serv1 address
 * with a 5000 timeout; if it fails, the request is retried against serv2 with a 30000 timeout. A
 * successful response goes to the app's config change provider and then triggers onResult, while a
 * second failure triggers onError. The isFirstLoad flag is shared by execute and the failure
 * handler, and passing true to execute resets it.
 */
package com.cynelix.wallpapers3d

import com.cynelix.core.statics.BaseAppContext
import com.cynelix.core.loaders.communication.ConfigQuery
import com.cynelix.core.loaders.communication.SResponse
import com.cynelix.core.loaders.server.ServerRequest
import com.obsavo.operators.actions.ParametrizedAction
import java.util.concurrent.atomic.AtomicBoolean
import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.experimental.builder.OperationBuilderImpl

class LoadElementsAction(val addressProvider: (Int) -> String, val onStart: () -> Unit, val onResult: () -> Unit, val onError: () -> Unit) : ParametrizedAction<Boolean> {
    private val isFirstLoad = AtomicBoolean(true)

    // The first failure retries once against the fallback server.
    private val onFailureAction = object : ParametrizedAction<NetworkFailure> {
        override fun execute(failure: NetworkFailure) {
            // Because getAndSet flips the flag to false, only one retry happens, and a failed
            // fallback request goes to onError.
            if (isFirstLoad.getAndSet(false)) {
                // This calls the outer execute, so onStart runs again for the retry.
                execute(false)
            } else {
                onError()
            }
        }
    }
    private val onResultAction: ParametrizedAction<SResponse> = object : ParametrizedAction<SResponse> {
        override fun execute(response: SResponse) {
            BaseAppContext.daggerComponent.configChangeProvider.onConfigChange(response)
            onResult()
        }
    }

    override fun execute(startOver: Boolean) {
        onStart()
        if (startOver) {
            // Without this reset, a later fresh load after a failure would go straight to serv2.
            isFirstLoad.set(true)
        }
        val address = if (isFirstLoad.get()) {
            addressProvider(R.string.serv1)
        } else {
            addressProvider(R.string.serv2)
        }
        val timeout = (if (isFirstLoad.get()) {
            5000
        } else {
            30000
        }).toLong()
        OperationBuilderImpl().forQuery(ConfigQuery.DEFINITION(timeout)).onResult(
                onResultAction
        ).onFailure(
                onFailureAction
        ).skipProgress().build().execute(ServerRequest(address))
    }
}
