/*
 * Dagger module that adds a LoggingInterceptor to the NETWORK_INTERCEPTORS set, which
 * NetworkModule hands to HttpClientProvider as its network interceptors.
 */
package pl.obsavo.network.dagger

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Named

import okhttp3.Interceptor

import pl.obsavo.network.LoggingInterceptor

@Module
class NetworkLoggingModule {

    @Provides
    @IntoSet
    @Named(NETWORK_INTERCEPTORS)
    fun getLoggingInterceptor(): Interceptor = LoggingInterceptor()
}
