/*
 * Fetches an SResponse from a per-request URL: given a ServerRequest, the query asks
 * ConfigService.getServers for that request's address. A QueryDefinition from the companion
 * creates each query with the caller's callback and a fixed timeout.
 */
package com.cynelix.core.loaders.communication

import com.cynelix.core.loaders.WallpapersBaseQuery
import com.cynelix.core.loaders.server.ServerRequest
import com.obsavo.operators.callbacks.ActionCallback
import com.obsavo.operators.creators.ParametrizedCreator
import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.ServerQuery
import pl.obsavo.network.experimental.QueryDefinition
import retrofit2.Call

/**
 * Private, so queries are only built through DEFINITION.
 */
class ConfigQuery private constructor(callback: ActionCallback<SResponse, NetworkFailure>, timeout: Long) : WallpapersBaseQuery<ServerRequest, SResponse, ConfigService>(ConfigService::class.java, callback, timeout) {
    override fun getServiceCall(service: ConfigService, param: ServerRequest): Call<SResponse> {
        // Only the request's address field is used.
        return service.getServers(param.address)
    }

    companion object {
        @JvmStatic
        fun DEFINITION(timeout: Long): QueryDefinition<ServerRequest, ConfigService, SResponse> {
            return QueryDefinition(ParametrizedCreator<ServerQuery<ServerRequest, SResponse, ConfigService>, ActionCallback<SResponse, NetworkFailure>> { callback -> ConfigQuery(callback, timeout) })
        }
    }
}
