/*
 * Dagger factory for Store: get takes a Context from the provider and hands it, with the module,
 * to the static getStore, which calls the module method and throws if it returns null. create
 * builds the factory from the same two inputs.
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
public final class StoreModule_GetStoreFactory implements Factory<Store> {
  private final StoreModule module;

  private final Provider<Context> contextProvider;

  public StoreModule_GetStoreFactory(StoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Store get() {
    // Each call constructs a new Store through the module; this class caches nothing.
    return getStore(module, contextProvider.get());
  }

  public static StoreModule_GetStoreFactory create(StoreModule module,
      Provider<Context> contextProvider) {
    return new StoreModule_GetStoreFactory(module, contextProvider);
  }

  public static Store getStore(StoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getStore(context));
  }
}
