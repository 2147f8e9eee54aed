/*
 * Returns a new AdvertisementEventRequestMapper on every get(); ModuleFactoryHolder holds one
 * shared instance of this factory.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

public final class ModuleFactory implements Factory {
  @Override
  public Object get() {
    return new AdvertisementEventRequestMapper();
  }

  public static final class ModuleFactoryHolder {
    public static final ModuleFactory instance = new ModuleFactory();
  }
}
