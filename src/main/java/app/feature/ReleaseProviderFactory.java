/*
 * Dagger factory that returns a new ReleaseProvider per get(); InstanceHolder keeps one shared
 * factory instance.
 */
package app.feature;

import dagger.internal.Factory;

public final class ReleaseProviderFactory implements Factory {
  @Override
  public Object get() {
    return new ReleaseProvider();
  }

  public static final class InstanceHolder {
    public static final ReleaseProviderFactory INSTANCE = new ReleaseProviderFactory();
  }
}
