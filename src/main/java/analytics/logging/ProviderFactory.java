/*
 * Dagger factory whose get() returns a new NoOpFirebaseLogger on every call; InstanceHolder keeps
 * one shared factory.
 */
package analytics.logging;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
  @Override
  public Object get() {
    return new NoOpFirebaseLogger();
  }

  public static final class InstanceHolder {
    public static final ProviderFactory INSTANCE = new ProviderFactory();
  }
}
