/*
 * Dagger factory that returns a new, empty SingleLiveEvent of SectionBase on every get(). Being
 * stateless, it is exposed through one shared instance.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.feature.SingleLiveEvent;
import app.model.SectionBase;

public final class ListenerListFactory implements Factory<SingleLiveEvent<SectionBase>> {
  @Override
  public SingleLiveEvent<SectionBase> get() {
    return Preconditions.checkNotNullFromProvides(new SingleLiveEvent<>());
  }

  public static final class InstanceHolder {
    public static final ListenerListFactory INSTANCE = new ListenerListFactory();
  }
}
