/*
 * Returns a new ThemeColorStore on each get() call; InstanceHolder holds one shared instance of
 * this factory.
 */
package app.feature;

import dagger.internal.Factory;

public final class ThemeColorStoreFactory implements Factory {
  @Override
  public Object get() {
    return new ThemeColorStore();
  }

  public static final class InstanceHolder {
    public static final ThemeColorStoreFactory INSTANCE = new ThemeColorStoreFactory();
  }
}
