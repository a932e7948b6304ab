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
        override fun execute(p: NetworkFailure) {
            if (isFirstLoad.getAndSet(false)) {
                execute(false)
            } else {
                onError()
            }
        }
    }
    private val onResultAction: ParametrizedAction<SResponse> = object : ParametrizedAction<SResponse> {
        override fun execute(p: SResponse) {
            BaseAppContext.daggerComponent.configChangeProvider.onConfigChange(p)
            onResult()
        }
    }

    override fun execute(p: Boolean) {
        onStart()
        if (p) {
            isFirstLoad.set(true)
        }
        val addr = if (isFirstLoad.get()) {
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
        ).skipProgress().build().execute(ServerRequest(addr))
    }
}
