/*
 * Dagger factory that hands out a new, empty SingleLiveEvent of PlayRequest on each get(). It has
 * no fields, so the single shared instance below is enough.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.feature.SingleLiveEvent;
import app.model.PlayRequest;

public final class EventQueueFactory implements Factory<SingleLiveEvent<PlayRequest>> {
  @Override
  public SingleLiveEvent<PlayRequest> get() {
    return Preconditions.checkNotNullFromProvides(new SingleLiveEvent<>());
  }

  public static final class InstanceHolder {
    public static final EventQueueFactory INSTANCE = new EventQueueFactory();
  }
}
