/*
 * Dagger factory creating a new DeviceTypeProvider per get() call from a Context and an
 * AppContext. AppContextFactory in this package is what builds AppContext instances.
 */
package app.feature;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<AppContext> appContextProvider;

  public DeviceTypeProviderFactory(Provider<Context> contextProvider, Provider<AppContext> appContextProvider) {
    this.contextProvider = contextProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved on each call, Context first and AppContext second.
    return new DeviceTypeProvider(contextProvider.get(), appContextProvider.get());
  }
}
