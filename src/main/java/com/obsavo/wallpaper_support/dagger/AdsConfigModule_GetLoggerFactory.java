/*
 * Provides a WPLogger from AdsConfigModule as a Dagger Factory. Both get and the static getLogger
 * call the module's getLogger, and checkNotNullFromProvides throws if that call returns null.
 */
package com.obsavo.wallpaper_support.dagger;

import com.obsavo.android.dialogs.WPLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsConfigModule_GetLoggerFactory implements Factory<WPLogger> {
  private final AdsConfigModule module;

  public AdsConfigModule_GetLoggerFactory(AdsConfigModule module) {
    this.module = module;
  }

  @Override
  public WPLogger get() {
    return getLogger(module);
  }

  public static AdsConfigModule_GetLoggerFactory create(AdsConfigModule module) {
    return new AdsConfigModule_GetLoggerFactory(module);
  }

  /**
   * This static form takes the module instance directly, so a caller can get the logger without
   * creating a factory.
   */
  public static WPLogger getLogger(AdsConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLogger());
  }
}
