/*
 * Dagger module bound to one Application instance. It exposes that Application and its application
 * context, two named SharedPreferencesCounter objects built on the shared Store, and the app's
 * DefaultActionProvider. Every binding here is a singleton, so each object is created once per
 * component.
 */
package com.cynelix.core.dagger

import android.app.Application
import android.content.Context
import com.obsavo.android.dagger.DefaultActionProvider
import com.obsavo.android.dagger.Store
import com.obsavo.android.helpers.actions.SharedPreferencesCounter
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule(val application: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    @Provides
    @Singleton
    fun provideApplicationContext(): Context {
        return application.applicationContext
    }

    @Provides
    @Singleton
    @Named("EXIT_COUNTER")
    fun getExitCounter(store: Store) = SharedPreferencesCounter("EXIT_COUNTER",store)

    @Provides
    @Singleton
    @Named("handCounter")
    fun getHandCounter(store: Store) = SharedPreferencesCounter("handCounter",store)

    @Provides
    @Singleton
    fun getDefaultActions(): DefaultActionProvider = AppDefaultActionProvider()

}
