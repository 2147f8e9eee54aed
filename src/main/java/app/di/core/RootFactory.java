/*
 * Supplies a new RetrofitRunner on every get(), while the nested holder keeps one shared factory
 * instance.
 */
package app.di.core;

import dagger.internal.Factory;

public final class RootFactory implements Factory {
  @Override
  public Object get() {
    return new RetrofitRunner();
  }

  public static final class RootFactoryHolder {
    public static final RootFactory instance = new RootFactory();
  }
}
