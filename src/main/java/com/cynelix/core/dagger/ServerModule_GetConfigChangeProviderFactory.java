/*
 * Dagger factory for ConfigChangeProvider. On each get it resolves the ads config, the wallpaper
 * lists and the current server configuration from their providers, then passes all three to
 * ServerModule.getConfigChangeProvider. Caching is left to the DoubleCheck wrapper in
 * DaggerAppComponent.
 */
package com.cynelix.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_GetConfigChangeProviderFactory implements Factory<ConfigChangeProvider> {
  private final ServerModule module;

  // Holds the AdsConfigProvider that the module receives as its adsConfigSetter argument.
  private final Provider<AdsConfigProvider> adsConfigSetterProvider;

  private final Provider<WallpaperLists> wallpapersListsProvider;

  private final Provider<CurrentServerProvider> serverProvider;

  public ServerModule_GetConfigChangeProviderFactory(ServerModule module,
      Provider<AdsConfigProvider> adsConfigSetterProvider,
      Provider<WallpaperLists> wallpapersListsProvider,
      Provider<CurrentServerProvider> serverProvider) {
    this.module = module;
    this.adsConfigSetterProvider = adsConfigSetterProvider;
    this.wallpapersListsProvider = wallpapersListsProvider;
    this.serverProvider = serverProvider;
  }

  @Override
  public ConfigChangeProvider get() {
    // All three providers are resolved before the module is called. In DaggerAppComponent each is
    // a DoubleCheck provider, so the same instances reach this call every time.
    return getConfigChangeProvider(module, adsConfigSetterProvider.get(), wallpapersListsProvider.get(), serverProvider.get());
  }

  public static ServerModule_GetConfigChangeProviderFactory create(ServerModule module,
      Provider<AdsConfigProvider> adsConfigSetterProvider,
      Provider<WallpaperLists> wallpapersListsProvider,
      Provider<CurrentServerProvider> serverProvider) {
    return new ServerModule_GetConfigChangeProviderFactory(module, adsConfigSetterProvider, wallpapersListsProvider, serverProvider);
  }

  public static ConfigChangeProvider getConfigChangeProvider(ServerModule instance,
      AdsConfigProvider adsConfigSetter, WallpaperLists wallpapersLists,
      CurrentServerProvider server) {
    // A null result from the module throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.getConfigChangeProvider(adsConfigSetter, wallpapersLists, server));
  }
}
