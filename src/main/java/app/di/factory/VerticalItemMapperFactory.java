/*
 * Returns a new VerticalItemMapper for each Dagger get(); InstanceHolder supplies the single
 * shared factory, created on first access.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class VerticalItemMapperFactory implements Factory<VerticalItemMapper> {
  @Override
  public VerticalItemMapper get() {
    return new VerticalItemMapper();
  }

  public static final class InstanceHolder {
    public static final VerticalItemMapperFactory INSTANCE = new VerticalItemMapperFactory();
  }
}
