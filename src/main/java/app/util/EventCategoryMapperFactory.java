/*
 * Injection factory returning a new EventCategoryMapper on each get call; InstanceHolder keeps one
 * shared factory instance.
 */
package app.util;

import dagger.internal.Factory;

public final class EventCategoryMapperFactory implements Factory {
  @Override
  public Object get() {
    return new EventCategoryMapper();
  }

  public static final class InstanceHolder {
    public static final EventCategoryMapperFactory INSTANCE = new EventCategoryMapperFactory();
  }
}
