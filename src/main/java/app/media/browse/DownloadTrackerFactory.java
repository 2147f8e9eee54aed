/*
 * Builds a MediaItemMapper from an Android Context, AppDispatchers and AppConfiguration.
 * MediaItemLoader, built by PlaybackTrackerFactory, takes a MediaItemMapper as its only input.
 */
package app.media.browse;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppConfiguration;
import app.model.AppDispatchers;

public final class DownloadTrackerFactory implements Factory<MediaItemMapper> {
  public final Provider<Context> contextProvider;

  public final Provider<AppDispatchers> stateProvider;

  public final Provider<AppConfiguration> appConfigurationProvider;

  public DownloadTrackerFactory(Provider<Context> contextProvider,
      Provider<AppDispatchers> stateProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * Passes arguments to the mapper in the order context, dispatchers, configuration, and returns a
   * new mapper on each call.
   */
  @Override
  public MediaItemMapper get() {
    return new MediaItemMapper(contextProvider.get(), stateProvider.get(), appConfigurationProvider.get());
  }
}
