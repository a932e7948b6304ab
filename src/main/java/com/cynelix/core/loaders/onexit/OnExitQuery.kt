/*
 * Network query that takes a URL string and returns a list of Response entries through
 * OnExitQueryService. The callback receives either the list or a NetworkFailure. DEFINITION
 * supplies a factory that creates a fresh OnExitQuery for each callback.
 */
package com.cynelix.core.loaders.onexit

import com.cynelix.core.loaders.WallpapersBaseQuery
import com.obsavo.operators.callbacks.ActionCallback
import com.obsavo.operators.creators.ParametrizedCreator
import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.experimental.QueryDefinition
import retrofit2.Call

class OnExitQuery(callback: ActionCallback<List<Response>, NetworkFailure>) :
        WallpapersBaseQuery<String, List<Response>, OnExitQueryService>(OnExitQueryService::class.java, callback) {

    companion object {
        @JvmStatic
        fun DEFINITION(): QueryDefinition<String, OnExitQueryService, List<Response>> =
                QueryDefinition(ParametrizedCreator { OnExitQuery(it) })
    }

    /**
     * The query parameter is used as the complete request URL.
     */
    override fun getServiceCall(service: OnExitQueryService, param: String): Call<List<Response>> =
            service.getExitMessage(param)
}
