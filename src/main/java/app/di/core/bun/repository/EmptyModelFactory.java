/*
 * Returns a new RegisterResponseMapper on every get(); EmptyModelFactoryHolder holds one shared
 * instance of this factory, which has no dependencies.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

public final class EmptyModelFactory implements Factory {
  @Override
  public Object get() {
    return new RegisterResponseMapper();
  }

  public static final class EmptyModelFactoryHolder {
    public static final EmptyModelFactory instance = new EmptyModelFactory();
  }
}
