/*
 * Dagger module that builds one DeviceConfig per component from the context's display metrics,
 * gives the default locale's language code, and gives an app id kept in a private shared
 * preferences file.
 */
package com.obsavo.android.dagger

import android.content.Context
import com.obsavo.android.DeviceConfig
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton

@Module
class DeviceConfigModule {

    @Provides
    @Singleton
    fun getDeviceConfigProvider(context: Context): DeviceConfig = DeviceConfig(context.resources.displayMetrics)

    /**
     * Not scoped, so each injection reads Locale.getDefault() again and picks up a locale changed
     * since the last one.
     */
    @Provides
    @Named(DEVICE_LANGUAGE)
    fun getDeviceLanguage(): String = Locale.getDefault().language

    @Provides
    @Singleton
    @Named(UNIQUE_APP_ID)
    fun getUniqueAppId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // On the first run nothing is stored, so a random UUID is made and written with apply,
        // which saves asynchronously; later runs read back the same string.
        return preferences.getString(UNIQUE_APP_ID, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(UNIQUE_APP_ID, it).apply() }
    }

    companion object {
        const val DEVICE_LANGUAGE = "DEVICE_LANGUAGE"
        const val UNIQUE_APP_ID = "UNIQUE_APP_ID"
        private const val PREFERENCES = "DeviceConfigModule"
    }
}
