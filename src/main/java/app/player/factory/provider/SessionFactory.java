/*
 * Dagger factory that returns a new ZonedDateTimeAdapter on each get(), with one shared factory
 * kept in InstanceHolder.
 */
package app.player.factory.provider;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<ZonedDateTimeAdapter> {
  @Override
  public ZonedDateTimeAdapter get() {
    return new ZonedDateTimeAdapter();
  }

  public static final class InstanceHolder {
    public static final SessionFactory INSTANCE = new SessionFactory();
  }
}
