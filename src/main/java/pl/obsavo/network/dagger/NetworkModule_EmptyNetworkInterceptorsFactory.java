/*
 * Supplies a Set of Interceptor through NetworkModule's emptyNetworkInterceptors method, which is
 * separate from emptyInterceptors even though both factories yield the same type; get() delegates
 * on every call.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class NetworkModule_EmptyNetworkInterceptorsFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  public NetworkModule_EmptyNetworkInterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Set<Interceptor> get() {
    return emptyNetworkInterceptors(module);
  }

  public static NetworkModule_EmptyNetworkInterceptorsFactory create(NetworkModule module) {
    // This gives the same result as the constructor. The module is stored as given without a null
    // check, so a null module fails only when get() runs.
    return new NetworkModule_EmptyNetworkInterceptorsFactory(module);
  }

  public static Set<Interceptor> emptyNetworkInterceptors(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.emptyNetworkInterceptors());
  }
}
