/*
 * Gives Dagger a new HorizontalItemMapper on every get(), with InstanceHolder keeping the one
 * factory instance, created when first accessed.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class HorizontalItemMapperFactory implements Factory<HorizontalItemMapper> {
  @Override
  public HorizontalItemMapper get() {
    return new HorizontalItemMapper();
  }

  public static final class InstanceHolder {
    public static final HorizontalItemMapperFactory INSTANCE = new HorizontalItemMapperFactory();
  }
}
