/*
 * Dagger factory that gets the AdsConfigProvider from the ServerModule on each get call. It keeps
 * no instance itself; DaggerAppComponent caches the result through DoubleCheck.
 */
package com.cynelix.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_GetAdsConfigProviderFactory implements Factory<AdsConfigProvider> {
  private final ServerModule module;

  public ServerModule_GetAdsConfigProviderFactory(ServerModule module) {
    this.module = module;
  }

  @Override
  public AdsConfigProvider get() {
    return getAdsConfigProvider(module);
  }

  public static ServerModule_GetAdsConfigProviderFactory create(ServerModule module) {
    return new ServerModule_GetAdsConfigProviderFactory(module);
  }

  public static AdsConfigProvider getAdsConfigProvider(ServerModule instance) {
    // Throws if the module returns null, so a null ads config never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.getAdsConfigProvider());
  }
}
