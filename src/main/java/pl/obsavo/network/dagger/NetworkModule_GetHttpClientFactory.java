/*
 * Produces an HttpClientProvider for Dagger by passing two sets to NetworkModule.getHttpClient:
 * the network-interceptor set and the plain interceptor set, each read from its own Provider. The
 * static create and getHttpClient helpers build the factory or call the module directly.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

import pl.obsavo.network.retrofit.HttpClientProvider;

public final class NetworkModule_GetHttpClientFactory implements Factory<HttpClientProvider> {
  private final NetworkModule module;

  private final Provider<Set<Interceptor>> networkInterceptorsProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public NetworkModule_GetHttpClientFactory(NetworkModule module,
      Provider<Set<Interceptor>> networkInterceptorsProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public HttpClientProvider get() {
    // Argument order matters here. Both arguments are Set<Interceptor>, so the compiler would not
    // catch them being swapped.
    return getHttpClient(module, networkInterceptorsProvider.get(), interceptorsProvider.get());
  }

  public static NetworkModule_GetHttpClientFactory create(NetworkModule module,
      Provider<Set<Interceptor>> networkInterceptorsProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new NetworkModule_GetHttpClientFactory(module, networkInterceptorsProvider, interceptorsProvider);
  }

  public static HttpClientProvider getHttpClient(NetworkModule instance,
      Set<Interceptor> networkInterceptors, Set<Interceptor> interceptors) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getHttpClient(networkInterceptors, interceptors));
  }
}
