/*
 * Injection factory that creates a new EmptyInjectable on every get call; one stateless shared
 * instance sits in InstanceHolder.
 */
package app.util;

import dagger.internal.Factory;

public final class EmptyInjectableFactory implements Factory {
  @Override
  public Object get() {
    return new EmptyInjectable();
  }

  public static final class InstanceHolder {
    public static final EmptyInjectableFactory INSTANCE = new EmptyInjectableFactory();
  }
}
