/*
 * Supplies an OkHttp logging Interceptor to Dagger by delegating to the NetworkLoggingModule
 * stored at construction. Each get() call asks the module again, so any reuse of one interceptor
 * depends on the module itself.
 */
package pl.obsavo.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkLoggingModule_GetLoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkLoggingModule module;

  public NetworkLoggingModule_GetLoggingInterceptorFactory(NetworkLoggingModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return getLoggingInterceptor(module);
  }

  public static NetworkLoggingModule_GetLoggingInterceptorFactory create(
      NetworkLoggingModule module) {
    return new NetworkLoggingModule_GetLoggingInterceptorFactory(module);
  }

  public static Interceptor getLoggingInterceptor(NetworkLoggingModule instance) {
    // If the module method returns null, an exception is raised here instead of the null reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.getLoggingInterceptor());
  }
}
