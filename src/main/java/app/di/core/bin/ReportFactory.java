package app.di.core.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.ExperienceApi;
import app.di.core.RetrofitRunner;
import app.di.core.bin.html.HtmlBuilder;
import app.di.core.bin.html.PlayerExperienceMapper;
import app.model.AppConfiguration;

/**
 * Builds an ExperienceRepositoryImpl on each get(). Every provider is queried again on each call, so
 * whether instances are shared depends on the providers' scope.
 */
public final class ReportFactory implements Factory {
  public final Provider<ExperienceApi> configProvider;

  public final Provider<RetrofitRunner> serviceProvider;

  public final Provider<AppConfiguration> clientConfigProvider;

  public final Provider<HtmlBuilder> htmlBuilderProvider;

  public final Provider<PlayerExperienceMapper> connectorProvider;

  @Override
  public Object get() {
    // Arguments are positional and must follow the ExperienceRepositoryImpl constructor order:
    // ExperienceApi, RetrofitRunner, AppConfiguration, HtmlBuilder, PlayerExperienceMapper.
    return new ExperienceRepositoryImpl(configProvider.get(), serviceProvider.get(), clientConfigProvider.get(), htmlBuilderProvider.get(), connectorProvider.get());
  }

  public ReportFactory(Provider<ExperienceApi> configProvider,
      Provider<RetrofitRunner> serviceProvider, Provider<AppConfiguration> clientConfigProvider,
      Provider<HtmlBuilder> htmlBuilderProvider, Provider<PlayerExperienceMapper> connectorProvider) {
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.htmlBuilderProvider = htmlBuilderProvider;
    this.connectorProvider = connectorProvider;
  }
}
