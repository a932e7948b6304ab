/*
 * Dagger singleton component for the app. It merges the listed modules and exposes server, ads,
 * wallpaper-list, counter and file-manager objects as plain properties, so code can pull them from
 * the graph directly. Its builder must be given the AppModule, NetworkModule and FileManagerModule
 * instances before build; the other modules have no builder method.
 */
package com.cynelix.core.dagger

import com.obsavo.android.dagger.BaseApplicationController
import com.obsavo.android.dagger.DeviceConfigComponent
import com.obsavo.android.dagger.DeviceConfigModule
import com.obsavo.android.dagger.StoreModule
import com.obsavo.android.helpers.actions.SharedPreferencesCounter
import com.obsavo.wallpaper_support.dagger.AdsConfigComponent
import com.obsavo.wallpaper_support.dagger.AdsConfigModule
import com.obsavo.wallpaper_support.dagger.FileManagerModule
import com.obsavo.wallpaper_support.files.FileManager
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Named
import javax.inject.Singleton
import pl.obsavo.network.dagger.NetworkComponent
import pl.obsavo.network.dagger.NetworkModule

@Component(modules = arrayOf(AppModule::class,ServerModule::class, AndroidInjectionModule::class, FileManagerModule::class, AdsConfigModule::class, StoreModule::class, NetworkModule::class, DeviceConfigModule::class))
@Singleton
interface AppComponent : AdsConfigComponent, NetworkComponent, BaseApplicationController, DeviceConfigComponent{
    val wallpaperListProvider: WallpapersProvider
    val currentServerSetter: ServerSetter
    val currentServer: ServerProvider
    val adsConfigProvider: AdsConfigProvider

    @get:Named("EXIT_COUNTER")
    val exitCounter: SharedPreferencesCounter

    @get:Named("handCounter")
    val handCounter: SharedPreferencesCounter

    val configChangeProvider:ConfigChangeProvider

    val fileManager:FileManager

    @Component.Builder
    interface Builder {

        /**
         * Despite the parameter name, this takes the AppModule, which carries the Application the
         * whole graph is built on.
         */
        fun application(application: AppModule): Builder

        fun networkModule(networkModule: NetworkModule): Builder
        fun fileModule(fileManagerModule: FileManagerModule):Builder

        fun build(): AppComponent
    }

}
