/*
 * Dagger factory for AdsPatternShowProvider. It calls the module's provides method with a logger
 * taken from the injected Provider. Scoping is left to the component that holds this factory.
 */
package com.obsavo.wallpaper_support.dagger;

import com.obsavo.android.dialogs.WPLogger;
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsConfigModule_GetAdsPatternProviderFactory implements Factory<AdsPatternShowProvider> {
  private final AdsConfigModule module;

  private final Provider<WPLogger> loggerProvider;

  public AdsConfigModule_GetAdsPatternProviderFactory(AdsConfigModule module,
      Provider<WPLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdsPatternShowProvider get() {
    // Asks loggerProvider for a logger on each call, so the logger's own scope decides whether
    // instances are shared.
    return getAdsPatternProvider(module, loggerProvider.get());
  }

  public static AdsConfigModule_GetAdsPatternProviderFactory create(AdsConfigModule module,
      Provider<WPLogger> loggerProvider) {
    return new AdsConfigModule_GetAdsPatternProviderFactory(module, loggerProvider);
  }

  public static AdsPatternShowProvider getAdsPatternProvider(AdsConfigModule instance, WPLogger logger) {
    // A null result from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getAdsPatternProvider(logger));
  }
}
