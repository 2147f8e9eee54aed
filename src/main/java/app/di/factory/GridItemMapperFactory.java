/*
 * Hands Dagger a new GridItemMapper per get(); the holder class creates its single factory
 * instance only on first use.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class GridItemMapperFactory implements Factory<GridItemMapper> {
  @Override
  public GridItemMapper get() {
    return new GridItemMapper();
  }

  public static final class InstanceHolder {
    public static final GridItemMapperFactory INSTANCE = new GridItemMapperFactory();
  }
}
