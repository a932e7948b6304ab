/*
 * Retrofit call that sends a GET to the full caller-given address and parses the reply as
 * BaseResponse.
 */
package com.cynelix.core.ping

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface PingService {

    @GET
    fun ping(@Url address: String): Call<BaseResponse>
}
