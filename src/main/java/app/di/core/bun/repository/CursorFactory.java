/*
 * Returns a new StringWrapMapper on every get(); CursorFactoryHolder holds one shared instance of
 * this factory.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

public final class CursorFactory implements Factory {
  @Override
  public Object get() {
    return new StringWrapMapper();
  }

  public static final class CursorFactoryHolder {
    public static final CursorFactory instance = new CursorFactory();
  }
}
