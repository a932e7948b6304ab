/*
 * Retrofit service that issues a GET to a full URL given at call time.
 */
package com.cynelix.core.loaders.communication

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigService {

    @GET
    fun getServers(@Url address: String): Call<SResponse>
}
