/*
 * Produces the object returned by the module's getServerProvider, feeding it the
 * CurrentServerProvider drawn from the injected provider. get() delegates to the static
 * getServerProvider, which calls the module and throws if the module returns null. create is a
 * static shortcut for the constructor.
 */
package com.cynelix.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerModule_GetServerProviderFactory implements Factory<ServerProvider> {
  private final ServerModule module;

  private final Provider<CurrentServerProvider> serverConfigProvider;

  public ServerModule_GetServerProviderFactory(
      ServerModule module, Provider<CurrentServerProvider> serverConfigProvider) {
    this.module = module;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public ServerProvider get() {
    // The provider is queried on every get(), so whether the same CurrentServerProvider is reused
    // depends on how that binding is scoped.
    return getServerProvider(module, serverConfigProvider.get());
  }

  public static ServerModule_GetServerProviderFactory create(
      ServerModule module, Provider<CurrentServerProvider> serverConfigProvider) {
    return new ServerModule_GetServerProviderFactory(module, serverConfigProvider);
  }

  public static ServerProvider getServerProvider(
      ServerModule instance, CurrentServerProvider serverConfiguration) {
    return Preconditions.checkNotNullFromProvides(
        instance.getServerProvider(serverConfiguration));
  }
}
