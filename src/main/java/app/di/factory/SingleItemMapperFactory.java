/*
 * Returns a new SingleItemMapper for each Dagger get(); InstanceHolder supplies the single shared
 * factory, created on first access.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class SingleItemMapperFactory implements Factory<SingleItemMapper> {
  @Override
  public SingleItemMapper get() {
    return new SingleItemMapper();
  }

  public static final class InstanceHolder {
    public static final SingleItemMapperFactory INSTANCE = new SingleItemMapperFactory();
  }
}
