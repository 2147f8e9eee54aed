/*
 * Supplies an AdvertisementMapper built with no arguments, a new one on each get call;
 * InstanceHolder shares one instance of this stateless factory.
 */
package app.main.data.remote.core.factory;

import dagger.internal.Factory;
import app.core.factory.AdvertisementMapper;

public final class AdvertisementMapperFactory implements Factory {
  @Override
  public Object get() {
    return new AdvertisementMapper();
  }

  public static final class InstanceHolder {
    public static final AdvertisementMapperFactory INSTANCE = new AdvertisementMapperFactory();
  }
}
