/*
 * Dagger factory that produces a DeviceConfig by calling the module's getDeviceConfigProvider with
 * a Context from its provider. Each get() asks the module again rather than caching.
 * checkNotNullFromProvides throws if the module returns null. Callers can hold a factory from
 * create() or call the static method directly.
 */
package com.obsavo.android.dagger;

import android.content.Context;

import com.obsavo.android.DeviceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceConfigModule_GetDeviceConfigProviderFactory implements Factory<DeviceConfig> {
  private final DeviceConfigModule module;

  private final Provider<Context> contextProvider;

  public DeviceConfigModule_GetDeviceConfigProviderFactory(DeviceConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceConfig get() {
    // The Context is fetched from its provider on every call.
    return getDeviceConfigProvider(module, contextProvider.get());
  }

  public static DeviceConfigModule_GetDeviceConfigProviderFactory create(DeviceConfigModule module,
      Provider<Context> contextProvider) {
    return new DeviceConfigModule_GetDeviceConfigProviderFactory(module, contextProvider);
  }

  public static DeviceConfig getDeviceConfigProvider(DeviceConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getDeviceConfigProvider(context));
  }
}
