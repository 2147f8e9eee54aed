/*
 * Builds a new UserPreferenceRequestMapper on each get(), wrapping whatever
 * PreferenceRequestMapper the provider returns at that moment, so sharing follows the provider's
 * scope.
 */
package app.di.core.bun.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaoFactory implements Factory {
  public final Provider<PreferenceRequestMapper> sessionProvider;

  @Override
  public Object get() {
    return new UserPreferenceRequestMapper(sessionProvider.get());
  }

  public DaoFactory(Provider<PreferenceRequestMapper> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }
}
