/*
 * Dagger factory for ServerSetter. It resolves the current server configuration from its provider
 * and passes it to ServerModule.getCurrentServerSetter. DaggerAppComponent calls the static
 * getCurrentServerSetter directly with its cached configuration, so no result is cached there.
 */
package com.cynelix.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_GetCurrentServerSetterFactory implements Factory<ServerSetter> {
  private final ServerModule module;

  private final Provider<CurrentServerProvider> serverConfigProvider;

  public ServerModule_GetCurrentServerSetterFactory(ServerModule module,
      Provider<CurrentServerProvider> serverConfigProvider) {
    this.module = module;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public ServerSetter get() {
    // The configuration is resolved first because the module method needs it as its argument.
    return getCurrentServerSetter(module, serverConfigProvider.get());
  }

  public static ServerModule_GetCurrentServerSetterFactory create(ServerModule module,
      Provider<CurrentServerProvider> serverConfigProvider) {
    return new ServerModule_GetCurrentServerSetterFactory(module, serverConfigProvider);
  }

  public static ServerSetter getCurrentServerSetter(ServerModule instance,
      CurrentServerProvider serverConfig) {
    // Throws if the module returns null, so callers always get a ServerSetter.
    return Preconditions.checkNotNullFromProvides(instance.getCurrentServerSetter(serverConfig));
  }
}
