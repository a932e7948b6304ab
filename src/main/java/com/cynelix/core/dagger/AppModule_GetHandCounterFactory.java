/*
 * Dagger factory for the hand SharedPreferencesCounter. On each get it resolves a Store from its
 * provider and passes it to AppModule.getHandCounter. Caching is left to the DoubleCheck wrapper
 * that DaggerAppComponent places around it.
 */
package com.cynelix.core.dagger;

import com.obsavo.android.dagger.Store;
import com.obsavo.android.helpers.actions.SharedPreferencesCounter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetHandCounterFactory implements Factory<SharedPreferencesCounter> {
  private final AppModule module;

  private final Provider<Store> storeProvider;

  public AppModule_GetHandCounterFactory(AppModule module, Provider<Store> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public SharedPreferencesCounter get() {
    // In DaggerAppComponent this Store provider is the same one used for the exit counter, so both
    // counters are built on one Store.
    return getHandCounter(module, storeProvider.get());
  }

  public static AppModule_GetHandCounterFactory create(AppModule module,
      Provider<Store> storeProvider) {
    return new AppModule_GetHandCounterFactory(module, storeProvider);
  }

  public static SharedPreferencesCounter getHandCounter(AppModule instance, Store store) {
    // A null result from the module throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.getHandCounter(store));
  }
}
