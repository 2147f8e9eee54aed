/*
 * Dagger factory that returns a fresh AppSettingsMapper on each get(); ServiceHolder keeps one
 * shared factory instance.
 */
package app.di.core2;

import dagger.internal.Factory;

public final class CoreServiceFactory implements Factory<AppSettingsMapper> {
  @Override
  public AppSettingsMapper get() {
    return new AppSettingsMapper();
  }

  public static final class ServiceHolder {
    public static final CoreServiceFactory INSTANCE = new CoreServiceFactory();
  }
}
