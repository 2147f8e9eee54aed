/*
 * Injection factory creating a new EventSession per get call, with one shared factory instance
 * held in InstanceHolder.
 */
package app.util;

import dagger.internal.Factory;

public final class EventSessionFactory implements Factory {
  @Override
  public Object get() {
    return new EventSession();
  }

  public static final class InstanceHolder {
    public static final EventSessionFactory INSTANCE = new EventSessionFactory();
  }
}
