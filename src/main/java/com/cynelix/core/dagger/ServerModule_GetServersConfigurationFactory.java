/*
 * Supplies the CurrentServerProvider returned by the module's getServersConfiguration, which takes
 * no other dependencies. Both get() and the static helper reach that module method, and the helper
 * throws when the method returns null.
 */
package com.cynelix.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerModule_GetServersConfigurationFactory implements Factory<CurrentServerProvider> {
  private final ServerModule module;

  public ServerModule_GetServersConfigurationFactory(ServerModule module) {
    this.module = module;
  }

  @Override
  public CurrentServerProvider get() {
    return getServersConfiguration(module);
  }

  public static ServerModule_GetServersConfigurationFactory create(ServerModule module) {
    return new ServerModule_GetServersConfigurationFactory(module);
  }

  public static CurrentServerProvider getServersConfiguration(ServerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getServersConfiguration());
  }
}
