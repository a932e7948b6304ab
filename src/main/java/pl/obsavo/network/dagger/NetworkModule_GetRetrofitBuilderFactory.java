/*
 * Produces a RetrofitBuilder for Dagger by calling NetworkModule.getRetrofitBuilder with an
 * HttpClientProvider drawn from its provider on each get. The static helpers create the factory or
 * invoke the module directly.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.obsavo.network.retrofit.HttpClientProvider;
import pl.obsavo.network.retrofit.RetrofitBuilder;

public final class NetworkModule_GetRetrofitBuilderFactory implements Factory<RetrofitBuilder> {
  private final NetworkModule module;

  private final Provider<HttpClientProvider> httpClientProvider;

  public NetworkModule_GetRetrofitBuilderFactory(NetworkModule module,
      Provider<HttpClientProvider> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RetrofitBuilder get() {
    // Asking for the builder first resolves the HttpClientProvider binding, so a failure there
    // surfaces here.
    return getRetrofitBuilder(module, httpClientProvider.get());
  }

  public static NetworkModule_GetRetrofitBuilderFactory create(NetworkModule module,
      Provider<HttpClientProvider> httpClientProvider) {
    return new NetworkModule_GetRetrofitBuilderFactory(module, httpClientProvider);
  }

  public static RetrofitBuilder getRetrofitBuilder(NetworkModule instance,
      HttpClientProvider httpClientProvider) {
    // A null RetrofitBuilder from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getRetrofitBuilder(httpClientProvider));
  }
}
