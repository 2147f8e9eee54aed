/*
 * Dagger factory whose get builds a new TimestampProvider on every call; InstanceHolder keeps one
 * shared factory.
 */
package app.util;

import dagger.internal.Factory;

public final class TimestampProviderFactory implements Factory {
  @Override
  public Object get() {
    return new TimestampProvider();
  }

  public static final class InstanceHolder {
    public static final TimestampProviderFactory INSTANCE = new TimestampProviderFactory();
  }
}
