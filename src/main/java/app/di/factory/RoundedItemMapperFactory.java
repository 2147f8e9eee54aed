/*
 * Returns a new RoundedItemMapper for each Dagger get(); InstanceHolder supplies the single shared
 * factory, created on first access.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class RoundedItemMapperFactory implements Factory<RoundedItemMapper> {
  @Override
  public RoundedItemMapper get() {
    return new RoundedItemMapper();
  }

  public static final class InstanceHolder {
    public static final RoundedItemMapperFactory INSTANCE = new RoundedItemMapperFactory();
  }
}
