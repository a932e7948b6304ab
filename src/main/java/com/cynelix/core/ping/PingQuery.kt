/*
 * Defines a network query that takes a string and produces a BaseResponse by calling
 * PingService.ping with that string. DEFINITION() wraps a creator that builds a fresh PingQuery
 * around whatever callback the operation builder supplies, so callers go through the definition
 * rather than the private constructor.
 */
package com.cynelix.core.ping

import com.cynelix.core.loaders.WallpapersBaseQuery
import com.obsavo.operators.callbacks.ActionCallback
import com.obsavo.operators.creators.ParametrizedCreator
import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.experimental.QueryDefinition
import retrofit2.Call

class PingQuery private constructor(callback: ActionCallback<BaseResponse, NetworkFailure>) :
        WallpapersBaseQuery<String, BaseResponse, PingService>(PingService::class.java, callback, 5000L) {

    /**
     * The parameter reaches ping unchanged; BestServerAction passes a full address ending in
     * /ping.php.
     */
    override fun getServiceCall(service: PingService, param: String): Call<BaseResponse> =
            service.ping(param)

    companion object {
        @JvmStatic
        fun DEFINITION(): QueryDefinition<String, PingService, BaseResponse> =
                QueryDefinition(ParametrizedCreator { PingQuery(it) })
    }
}
