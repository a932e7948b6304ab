/*
 * Exposes the DeviceConfig, device language and stored app id bound by DeviceConfigModule; the two
 * strings are told apart only by their Named qualifiers.
 */
package com.obsavo.android.dagger

import com.obsavo.android.DeviceConfig
import javax.inject.Named

interface DeviceConfigComponent {
    val deviceConfigProvider: DeviceConfig

    @get:Named(DeviceConfigModule.DEVICE_LANGUAGE)
    val deviceLanguage: String

    @get:Named(DeviceConfigModule.UNIQUE_APP_ID)
    val uniqueAppId: String
}
