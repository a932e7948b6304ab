/*
 * Supplies the WallpaperLists returned by the module's getWallpaperListConfig, with no other
 * dependencies. get() goes through the static helper, which throws if the module returns null;
 * create is a shortcut for the constructor.
 */
package com.cynelix.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerModule_GetWallpaperListConfigFactory implements Factory<WallpaperLists> {
  private final ServerModule module;

  public ServerModule_GetWallpaperListConfigFactory(ServerModule module) {
    this.module = module;
  }

  @Override
  public WallpaperLists get() {
    return getWallpaperListConfig(module);
  }

  public static ServerModule_GetWallpaperListConfigFactory create(ServerModule module) {
    return new ServerModule_GetWallpaperListConfigFactory(module);
  }

  public static WallpaperLists getWallpaperListConfig(ServerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getWallpaperListConfig());
  }
}
