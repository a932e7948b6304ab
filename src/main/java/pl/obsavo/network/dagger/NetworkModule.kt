/*
 * Dagger module that builds one shared HttpClientProvider from two named interceptor sets and the
 * timeout, then one shared RetrofitBuilder from that provider and the base URL.
 */
package pl.obsavo.network.dagger

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import pl.obsavo.network.retrofit.HttpClientProvider
import pl.obsavo.network.retrofit.RetrofitBuilder

const val INTERCEPTORS = "INTERCEPTORS"
const val NETWORK_INTERCEPTORS = "NETWORK_INTERCEPTORS"

@Module
class NetworkModule(private val baseUrl: String, val debug: Boolean, private val timeout: Long) {

    /**
     * Adds no elements but declares the INTERCEPTORS set, so injection still resolves when no
     * other module contributes to it; the same holds for the network set below.
     */
    @Provides
    @ElementsIntoSet
    @Named(INTERCEPTORS)
    fun emptyInterceptors(): Set<Interceptor> = emptySet()

    @Provides
    @ElementsIntoSet
    @Named(NETWORK_INTERCEPTORS)
    fun emptyNetworkInterceptors(): Set<Interceptor> = emptySet()

    @Provides
    @Singleton
    fun getHttpClient(@Named(NETWORK_INTERCEPTORS) networkInterceptors: Set<@JvmSuppressWildcards Interceptor>,
                      @Named(INTERCEPTORS) interceptors: Set<@JvmSuppressWildcards Interceptor>): HttpClientProvider =
            HttpClientProvider(networkInterceptors, interceptors, timeout)

    @Provides
    @Singleton
    fun getRetrofitBuilder(httpClientProvider: HttpClientProvider): RetrofitBuilder =
            RetrofitBuilder(baseUrl, httpClientProvider)
}
