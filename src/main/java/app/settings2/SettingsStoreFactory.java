/*
 * Supplies a new, empty SettingsStore on each get call; InstanceHolder holds one shared stateless
 * factory.
 */
package app.settings2;

import dagger.internal.Factory;

public final class SettingsStoreFactory implements Factory {
  @Override
  public Object get() {
    return new SettingsStore();
  }

  public static final class InstanceHolder {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();
  }
}
