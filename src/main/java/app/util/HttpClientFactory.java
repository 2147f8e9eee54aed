/*
 * Injection factory that builds an HttpClient from one dispatchers object and one OkHttpClient,
 * both taken from providers on each get call.
 */
package app.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.model.AppDispatchers;

public final class HttpClientFactory implements Factory {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public HttpClientFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Object get() {
    // A new HttpClient is made per call; sharing depends on the providers' scopes.
    return new HttpClient(dispatchersProvider.get(), okHttpClientProvider.get());
  }
}
