/*
 * Dagger factory that returns a new, empty SingleLiveEvent of RepositoryError on every get(). It
 * holds no state, so one shared instance can serve every caller.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.feature.SingleLiveEvent;
import app.model.RepositoryError;

public final class ActionQueueFactory implements Factory<SingleLiveEvent<RepositoryError>> {
  @Override
  public SingleLiveEvent<RepositoryError> get() {
    return Preconditions.checkNotNullFromProvides(new SingleLiveEvent<>());
  }

  /**
   * Holder class for the shared factory, created when the holder is first accessed.
   */
  public static final class InstanceHolder {
    public static final ActionQueueFactory INSTANCE = new ActionQueueFactory();
  }
}
