/*
 * Injection factory creating a new UuidProvider per get call, sharing one factory through
 * InstanceHolder.
 */
package app.util;

import dagger.internal.Factory;

public final class UuidProviderFactory implements Factory {
  @Override
  public Object get() {
    return new UuidProvider();
  }

  public static final class InstanceHolder {
    public static final UuidProviderFactory INSTANCE = new UuidProviderFactory();
  }
}
