/*
 * Dagger factory that returns a new OffsetDateTimeAdapter on each get().
 */
package app.player.factory.provider;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<OffsetDateTimeAdapter> {
  @Override
  public OffsetDateTimeAdapter get() {
    return new OffsetDateTimeAdapter();
  }

  /**
   * Holds one shared factory, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final PresenterFactory INSTANCE = new PresenterFactory();
  }
}
