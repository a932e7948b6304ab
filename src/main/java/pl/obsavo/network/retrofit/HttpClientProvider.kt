/*
 * Builds one base OkHttpClient with the given network and application interceptors, then derives
 * clients with a chosen timeout in milliseconds.
 */
package pl.obsavo.network.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class HttpClientProvider(networkInterceptors: Set<Interceptor>,
                         interceptors: Set<Interceptor>,
                         private val defaultTimeout: Long) {

    private val client: OkHttpClient = OkHttpClient.Builder().apply {
        networkInterceptors.forEach { addNetworkInterceptor(it) }
        interceptors.forEach { addInterceptor(it) }
    }.build()

    /**
     * Clients made with newBuilder share the base client's connection pool and dispatcher; e.g.
     * getClient(15000) sets 15-second timeouts.
     */
    fun getClient(timeout: Long = defaultTimeout): OkHttpClient = client.newBuilder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()
}
