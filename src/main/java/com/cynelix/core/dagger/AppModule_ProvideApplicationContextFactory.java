/*
 * Dagger factory that gets a Context from the held AppModule's provideApplicationContext on every
 * get call and caches nothing. The static methods let generated code build the factory or get the
 * value without an instance.
 */
package com.cynelix.core.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AppModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
