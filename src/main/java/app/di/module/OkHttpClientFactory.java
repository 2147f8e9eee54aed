/*
 * Supplies Dagger with the OkHttpClient built by NetworkModule's download-only method, fed with an
 * interceptor and a configuration fetched from their providers on each get().
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.api.AdUrlInterceptor;
import app.model.AppConfiguration;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<AdUrlInterceptor> clientProvider;

  public final Provider<AppConfiguration> configurationProvider;

  @Override
  public OkHttpClient get() {
    AdUrlInterceptor client = this.clientProvider.get();
    AppConfiguration configuration = this.configurationProvider.get();
    // Preconditions rejects a null result from the module method with a NullPointerException
    // instead of handing null on to dependents.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDownloadOnlyClient(client, configuration));
  }

  public OkHttpClientFactory(Provider<AdUrlInterceptor> clientProvider, Provider<AppConfiguration> configurationProvider) {
    this.clientProvider = clientProvider;
    this.configurationProvider = configurationProvider;
  }
}
