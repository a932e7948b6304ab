/*
 * Dagger factory that produces the app id string by taking a Context from its provider and passing
 * it, with the module, to the module's getUniqueAppId. Generated code can use create to build it,
 * or call the static method when it already holds a Context.
 */
package com.obsavo.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceConfigModule_GetUniqueAppIdFactory implements Factory<String> {
  private final DeviceConfigModule module;

  private final Provider<Context> contextProvider;

  public DeviceConfigModule_GetUniqueAppIdFactory(DeviceConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The context is fetched and the module method run on every call; this class keeps no result,
    // so one id per component depends on scoping applied outside it.
    return getUniqueAppId(module, contextProvider.get());
  }

  public static DeviceConfigModule_GetUniqueAppIdFactory create(DeviceConfigModule module,
      Provider<Context> contextProvider) {
    return new DeviceConfigModule_GetUniqueAppIdFactory(module, contextProvider);
  }

  public static String getUniqueAppId(DeviceConfigModule instance, Context context) {
    // The null check throws if the module returns null, which its non-null Kotlin return type
    // already rules out.
    return Preconditions.checkNotNullFromProvides(instance.getUniqueAppId(context));
  }
}
