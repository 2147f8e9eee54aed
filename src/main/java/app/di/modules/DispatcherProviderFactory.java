/*
 * Dagger factory that bundles the kotlinx coroutines IO, Default and Main dispatchers into a new
 * AppDispatchers on each get(), passing them in that order.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;

import app.model.AppDispatchers;

public final class DispatcherProviderFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    // checkNotNullFromProvides throws if the built value is null, which keeps the binding's
    // non-null contract.
    return Preconditions.checkNotNullFromProvides(new AppDispatchers(Dispatchers.getIO(),
        Dispatchers.getDefault(), Dispatchers.getMain()));
  }

  public static final class InstanceHolder {
    public static final DispatcherProviderFactory INSTANCE = new DispatcherProviderFactory();
  }
}
