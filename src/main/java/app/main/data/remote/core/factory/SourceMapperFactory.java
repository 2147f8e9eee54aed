/*
 * Supplies a new SourceMapper on every get call; it needs no dependencies, so InstanceHolder
 * shares one factory.
 */
package app.main.data.remote.core.factory;

import dagger.internal.Factory;
import app.core.factory.SourceMapper;

public final class SourceMapperFactory implements Factory {
  @Override
  public Object get() {
    return new SourceMapper();
  }

  public static final class InstanceHolder {
    public static final SourceMapperFactory INSTANCE = new SourceMapperFactory();
  }
}
