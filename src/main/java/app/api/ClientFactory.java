/*
 * Supplies an AdUrlInterceptor to Dagger, building a new one on every get() call around the
 * EventSession the provider returns at that moment.
 */
package app.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.EventSession;

public final class ClientFactory implements Factory<AdUrlInterceptor> {
  public final Provider<EventSession> sessionProvider;

  @Override
  public AdUrlInterceptor get() {
    return new AdUrlInterceptor(this.sessionProvider.get());
  }

  public ClientFactory(Provider<EventSession> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }
}
