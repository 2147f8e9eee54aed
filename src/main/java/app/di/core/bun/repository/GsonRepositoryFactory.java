/*
 * Builds a new EventRequestMapper on each get() from a Gson instance and an
 * AdvertisementEventRequestMapper, both fetched again from their providers on every call.
 */
package app.di.core.bun.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonRepositoryFactory implements Factory {
  public final Provider<Gson> gsonProvider;

  public final Provider<AdvertisementEventRequestMapper> jsonHelperProvider;

  @Override
  public Object get() {
    // Gson must come first and the advertisement mapper second to match the constructor.
    return new EventRequestMapper(gsonProvider.get(), jsonHelperProvider.get());
  }

  public GsonRepositoryFactory(Provider<Gson> gsonProvider,
      Provider<AdvertisementEventRequestMapper> jsonHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }
}
