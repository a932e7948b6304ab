/*
 * Measures the round-trip time to each server that has an address and then switches the app's
 * current server to the fastest one that answered. It issues every ping query up front without
 * waiting, and a shared countdown detects when all of them have finished. The countdown drops on
 * both success and failure, but only successes record a time. If every ping fails, or no server
 * has an address, the current server stays unchanged.
 */
package com.cynelix.wallpapers3d.actions

import com.cynelix.core.loaders.communication.ServerAddress
import com.cynelix.core.models.ServerPing
import com.cynelix.core.ping.BaseResponse
import com.cynelix.core.ping.PingQuery
import com.cynelix.core.statics.BaseAppContext
import com.obsavo.operators.actions.ParametrizedAction
import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.experimental.builder.OperationBuilderImpl

class BestServerAction : ParametrizedAction<List<ServerAddress>> {

    override fun execute(servers: List<ServerAddress>) {
        val candidates = servers.filter { it.address != null }
        val pings = mutableListOf<ServerPing>()
        // Starts at the number of requests; with three servers it starts at 3, and the choice runs
        // inside the third callback, whichever way that request ended.
        var pending = candidates.size
        val onFinished = {
            pending--
            if (pending == 0) {
                // With an empty list minByOrNull yields null, so the server is not changed.
                pings.minByOrNull { it.ping }?.let {
                    BaseAppContext.daggerComponent.currentServerSetter.changeCurrentServer(it.server)
                }
            }
        }
        candidates.forEach { server ->
            val start = System.currentTimeMillis()
            OperationBuilderImpl().forQuery(PingQuery.DEFINITION()).onResult(object : ParametrizedAction<BaseResponse> {
                override fun execute(response: BaseResponse?) {
                    // The ping is the elapsed wall-clock milliseconds since this server's request
                    // was prepared.
                    pings.add(ServerPing(server, (System.currentTimeMillis() - start).toDouble()))
                    onFinished()
                }
            }).onFailure(object : ParametrizedAction<NetworkFailure> {
                override fun execute(failure: NetworkFailure) {
                    onFinished()
                }
            }).skipProgress().build().execute("http://${server.address}/ping.php")
        }
    }
}
