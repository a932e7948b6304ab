/*
 * Supplies a Set of Interceptor to Dagger by calling emptyInterceptors on the stored NetworkModule
 * on every get(), with no caching in this factory.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class NetworkModule_EmptyInterceptorsFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  public NetworkModule_EmptyInterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Set<Interceptor> get() {
    return emptyInterceptors(module);
  }

  public static NetworkModule_EmptyInterceptorsFactory create(NetworkModule module) {
    return new NetworkModule_EmptyInterceptorsFactory(module);
  }

  /**
   * This is static, so a caller holding only a module instance can get the set without building a
   * factory; a null result fails here.
   */
  public static Set<Interceptor> emptyInterceptors(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.emptyInterceptors());
  }
}
