/*
 * Injection factory building a new LazyUuid around a UuidProvider fetched from its provider on
 * each get call.
 */
package app.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LazyUuidFactory implements Factory {
  public final Provider<UuidProvider> uuidProvider;

  public LazyUuidFactory(Provider<UuidProvider> uuidProvider) {
    this.uuidProvider = uuidProvider;
  }

  @Override
  public Object get() {
    return new LazyUuid(uuidProvider.get());
  }
}
