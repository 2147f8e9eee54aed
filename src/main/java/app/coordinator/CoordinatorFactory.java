/*
 * Supplies a new Coordinator on every get call; InstanceHolder keeps one shared factory, since the
 * factory itself has no state.
 */
package app.coordinator;

import dagger.internal.Factory;

public final class CoordinatorFactory implements Factory {
  @Override
  public Object get() {
    return new Coordinator();
  }

  public static final class InstanceHolder {
    public static final CoordinatorFactory INSTANCE = new CoordinatorFactory();
  }
}
