/*
 * Assembles a VoiceSearchClient from dispatchers, app configuration, a Gson instance and an
 * OkHttpClient. Every provider is queried again on each get(), so a new client is built per call
 * while its dependencies are shared only if their providers are scoped.
 */
package app.di.core.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppConfiguration;
import app.model.AppDispatchers;
import okhttp3.OkHttpClient;

public final class ClientFactory implements Factory {
  public final Provider<AppDispatchers> apiClientProvider;

  public final Provider<AppConfiguration> clientConfigProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public Object get() {
    // Arguments are positional and follow the VoiceSearchClient constructor: dispatchers,
    // configuration, Gson, then OkHttpClient.
    return new VoiceSearchClient(apiClientProvider.get(), clientConfigProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public ClientFactory(Provider<AppDispatchers> apiClientProvider,
      Provider<AppConfiguration> clientConfigProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.apiClientProvider = apiClientProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
