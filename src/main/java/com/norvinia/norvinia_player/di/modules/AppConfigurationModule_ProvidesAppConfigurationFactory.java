/*
 * Dagger factory for AppConfiguration, which is derived from a Context and an AppBuildConfig. Each
 * get pulls both from their providers and hands them to providesAppConfiguration on
 * AppConfigurationModule's object instance. The result is checked against null before it is
 * returned.
 */
package com.norvinia.norvinia_player.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.AppBuildConfig;
import app.model.AppConfiguration;

public final class AppConfigurationModule_ProvidesAppConfigurationFactory implements Factory<AppConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public AppConfigurationModule_ProvidesAppConfigurationFactory(Provider<Context> contextProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.contextProvider = contextProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public AppConfiguration get() {
    // Both providers are asked on every get, so any caching of the inputs or the result depends on
    // how the graph scopes them.
    return providesAppConfiguration(contextProvider.get(), appBuildConfigProvider.get());
  }

  public static AppConfigurationModule_ProvidesAppConfigurationFactory create(
      Provider<Context> contextProvider, Provider<AppBuildConfig> appBuildConfigProvider) {
    return new AppConfigurationModule_ProvidesAppConfigurationFactory(contextProvider, appBuildConfigProvider);
  }

  public static AppConfiguration providesAppConfiguration(Context context,
      AppBuildConfig appBuildConfig) {
    // A null from the module method becomes an exception here, with the provides method named,
    // instead of failing later inside an injected class.
    return Preconditions.checkNotNullFromProvides(AppConfigurationModule.INSTANCE.providesAppConfiguration(context, appBuildConfig));
  }
}
