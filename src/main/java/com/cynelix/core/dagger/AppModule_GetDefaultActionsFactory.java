/*
 * Dagger factory that supplies the DefaultActionProvider by asking the AppModule on each get call.
 * It holds no instance itself; DaggerAppComponent wraps it in DoubleCheck so one value is kept and
 * reused.
 */
package com.cynelix.core.dagger;

import com.obsavo.android.dagger.DefaultActionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetDefaultActionsFactory implements Factory<DefaultActionProvider> {
  private final AppModule module;

  public AppModule_GetDefaultActionsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultActionProvider get() {
    return getDefaultActions(module);
  }

  public static AppModule_GetDefaultActionsFactory create(AppModule module) {
    return new AppModule_GetDefaultActionsFactory(module);
  }

  public static DefaultActionProvider getDefaultActions(AppModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null provider.
    return Preconditions.checkNotNullFromProvides(instance.getDefaultActions());
  }
}
