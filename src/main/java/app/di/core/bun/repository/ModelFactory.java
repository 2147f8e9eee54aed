/*
 * Returns a new KeyRequestMapper on every get(); ModelFactoryHolder holds one shared instance of
 * this factory.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

public final class ModelFactory implements Factory {
  @Override
  public Object get() {
    return new KeyRequestMapper();
  }

  public static final class ModelFactoryHolder {
    public static final ModelFactory instance = new ModelFactory();
  }
}
