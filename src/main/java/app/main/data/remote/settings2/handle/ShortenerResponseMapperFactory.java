/*
 * Supplies a new ShortenerResponseMapper on every get call; it takes no arguments, so
 * InstanceHolder keeps one shared factory. BurstShareUrlProvider takes this mapper.
 */
package app.main.data.remote.settings2.handle;

import dagger.internal.Factory;
import app.settings.handle.ShortenerResponseMapper;

public final class ShortenerResponseMapperFactory implements Factory {
  @Override
  public Object get() {
    return new ShortenerResponseMapper();
  }

  public static final class InstanceHolder {
    public static final ShortenerResponseMapperFactory INSTANCE = new ShortenerResponseMapperFactory();
  }
}
