/*
 * Returns a new KeyResponseMapper on every get(); BundleFactoryHolder holds one shared instance of
 * this factory.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

public final class BundleFactory implements Factory {
  @Override
  public Object get() {
    return new KeyResponseMapper();
  }

  public static final class BundleFactoryHolder {
    public static final BundleFactory instance = new BundleFactory();
  }
}
