/*
 * Retrofit service that fetches the exit-entry list from a full URL supplied per call.
 */
package com.cynelix.core.loaders.onexit

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface OnExitQueryService {

    @GET
    fun getExitMessage(@Url url: String): Call<List<Response>>
}
