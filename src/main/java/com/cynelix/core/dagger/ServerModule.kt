/*
 * Dagger module that creates one instance each of the ads, wallpaper-list and server holders and
 * wires them into a ConfigChangeProvider. The interface bindings return those same objects, so a
 * write through a setter is seen through the matching provider.
 */
package com.cynelix.core.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ServerModule {

    @Provides
    @Singleton
    fun getAdsConfigProvider() = AdsConfigProvider()

    @Provides
    @Singleton
    fun getWallpaperListConfig() = WallpaperLists()

    @Provides
    @Singleton
    fun getWallpaperListProvider(wallpapersLists: WallpaperLists) : WallpapersProvider = wallpapersLists

    @Provides
    @Singleton
    fun getServersConfiguration() = CurrentServerProvider()

    /**
     * This binding is unscoped, but it returns the singleton CurrentServerProvider, so every
     * injected ServerProvider is that one object.
     */
    @Provides
    fun getServerProvider(serverConfig:CurrentServerProvider) : ServerProvider = serverConfig

    @Provides
    fun getCurrentServerSetter(serverConfig:CurrentServerProvider) : ServerSetter = serverConfig

    @Provides
    @Singleton
    fun getConfigChangeProvider(adsConfigSetter: AdsConfigProvider, wallpapersLists: WallpaperLists,serverProvider: CurrentServerProvider) = ConfigChangeProvider(adsConfigSetter,wallpapersLists,serverProvider)
}
