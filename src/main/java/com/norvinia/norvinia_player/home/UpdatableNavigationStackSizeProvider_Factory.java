/*
 * Dagger factory for UpdatableNavigationStackSizeProvider, which takes no constructor arguments.
 * create always returns one shared factory, while each get builds a new holder, so sharing one
 * holder depends on the component caching it under its Singleton scope.
 */
package com.norvinia.norvinia_player.home;

import dagger.internal.Factory;

public final class UpdatableNavigationStackSizeProvider_Factory implements Factory<UpdatableNavigationStackSizeProvider> {
  @Override
  public UpdatableNavigationStackSizeProvider get() {
    return newInstance();
  }

  public static UpdatableNavigationStackSizeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdatableNavigationStackSizeProvider newInstance() {
    // Each call returns a fresh holder whose LiveData has no value yet.
    return new UpdatableNavigationStackSizeProvider();
  }

  private static final class InstanceHolder {
    private static final UpdatableNavigationStackSizeProvider_Factory INSTANCE = new UpdatableNavigationStackSizeProvider_Factory();
  }
}
