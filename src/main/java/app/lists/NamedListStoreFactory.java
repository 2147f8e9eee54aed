/*
 * Supplies a new, empty NamedListStore on every get call; InstanceHolder keeps one shared
 * stateless factory.
 */
package app.lists;

import dagger.internal.Factory;

public final class NamedListStoreFactory implements Factory {
  @Override
  public Object get() {
    return new NamedListStore();
  }

  public static final class InstanceHolder {
    public static final NamedListStoreFactory INSTANCE = new NamedListStoreFactory();
  }
}
