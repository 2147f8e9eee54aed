/*
 * Builds a BurstMapper from five injected dependencies: a SourceMapper, an ErrorLogger, a
 * ProfileRepository, a PromoteUrlBuilder and the AppConfiguration. The providers are held until
 * get runs. get resolves each provider once, in argument order, and returns a new BurstMapper on
 * every call. SearchResultMapperFactory takes BurstMapper instances as its only input.
 */
package app.main.data.remote.core.factory;

import dagger.internal.Factory;
import app.core.factory.BurstMapper;
import app.core.factory.PromoteUrlBuilder;
import app.core.factory.SourceMapper;

import javax.inject.Provider;

import app.model.AppConfiguration;
import app.repository.ProfileRepository;
import app.util.ErrorLogger;

public final class BurstMapperFactory implements Factory {
  public final Provider<SourceMapper> sourceMapperProvider;

  /**
   * Supplies the ErrorLogger, which is passed second.
   */
  public final Provider<ErrorLogger> burstConfigProvider;

  /**
   * Supplies the ProfileRepository, which is passed third.
   */
  public final Provider<ProfileRepository> settingsProvider;

  /**
   * PromoteUrlBuilderFactory can build this value from settings flows and player settings.
   */
  public final Provider<PromoteUrlBuilder> promoteUrlBuilderProvider;

  public final Provider<AppConfiguration> appConfigurationProvider;

  public BurstMapperFactory(Provider<SourceMapper> sourceMapperProvider, Provider<ErrorLogger> burstConfigProvider,
      Provider<ProfileRepository> settingsProvider, Provider<PromoteUrlBuilder> promoteUrlBuilderProvider,
      Provider<AppConfiguration> appConfigurationProvider) {

    this.sourceMapperProvider = sourceMapperProvider;
    this.burstConfigProvider = burstConfigProvider;
    this.settingsProvider = settingsProvider;
    this.promoteUrlBuilderProvider = promoteUrlBuilderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public Object get() {
    return new BurstMapper(
      sourceMapperProvider.get(),
      burstConfigProvider.get(),
      settingsProvider.get(),
      promoteUrlBuilderProvider.get(),
      appConfigurationProvider.get()
    );
  }
}
