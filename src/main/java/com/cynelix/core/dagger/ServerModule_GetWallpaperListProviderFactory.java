/*
 * Builds a WallpapersProvider by passing a WallpaperLists, fetched from the injected provider, to
 * the module's getWallpaperListProvider. get() resolves that dependency first and then hands it to
 * the static helper, which rejects a null result.
 */
package com.cynelix.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerModule_GetWallpaperListProviderFactory implements Factory<WallpapersProvider> {
  private final ServerModule module;

  private final Provider<WallpaperLists> wallpapersListsProvider;

  public ServerModule_GetWallpaperListProviderFactory(
      ServerModule module, Provider<WallpaperLists> wallpapersListsProvider) {
    this.module = module;
    this.wallpapersListsProvider = wallpapersListsProvider;
  }

  @Override
  public WallpapersProvider get() {
    // The WallpaperLists dependency is fetched anew on each get(), so every call builds a separate
    // WallpapersProvider from the module.
    return getWallpaperListProvider(module, wallpapersListsProvider.get());
  }

  public static ServerModule_GetWallpaperListProviderFactory create(
      ServerModule module, Provider<WallpaperLists> wallpapersListsProvider) {
    return new ServerModule_GetWallpaperListProviderFactory(module, wallpapersListsProvider);
  }

  public static WallpapersProvider getWallpaperListProvider(
      ServerModule instance, WallpaperLists wallpaperLists) {
    return Preconditions.checkNotNullFromProvides(
        instance.getWallpaperListProvider(wallpaperLists));
  }
}
