/*
 * Dagger factory producing a fresh ScreenSizeProvider on each get(); the nested InstanceHolder
 * exposes one shared factory.
 */
package app.feature;

import dagger.internal.Factory;

public final class ScreenSizeProviderFactory implements Factory {
  @Override
  public Object get() {
    return new ScreenSizeProvider();
  }

  public static final class InstanceHolder {
    public static final ScreenSizeProviderFactory INSTANCE = new ScreenSizeProviderFactory();
  }
}
