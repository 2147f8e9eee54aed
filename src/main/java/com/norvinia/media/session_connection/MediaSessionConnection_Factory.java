/*
 * Dagger factory for MediaSessionConnection. It holds providers for a Context and a ComponentName,
 * and each get pulls one of each and builds a new connection through newInstance. Since the
 * constructor connects a media browser, every get starts a new connection; create is the static
 * way to build the factory.
 */
package com.norvinia.media.session_connection;

import android.content.ComponentName;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionConnection_Factory implements Factory<MediaSessionConnection> {
  private final Provider<Context> contextProvider;

  private final Provider<ComponentName> serviceComponentProvider;

  public MediaSessionConnection_Factory(Provider<Context> contextProvider,
      Provider<ComponentName> serviceComponentProvider) {
    this.contextProvider = contextProvider;
    this.serviceComponentProvider = serviceComponentProvider;
  }

  @Override
  public MediaSessionConnection get() {
    return newInstance(contextProvider.get(), serviceComponentProvider.get());
  }

  public static MediaSessionConnection_Factory create(Provider<Context> contextProvider,
      Provider<ComponentName> serviceComponentProvider) {
    return new MediaSessionConnection_Factory(contextProvider, serviceComponentProvider);
  }

  /**
   * Builds directly from values, skipping the providers.
   */
  public static MediaSessionConnection newInstance(Context context, ComponentName serviceComponent) {
    return new MediaSessionConnection(context, serviceComponent);
  }
}
