/*
 * Dagger factory for AppBuildConfig, which needs no inputs. It calls provideAppBuildConfig on
 * AppConfigurationModule's single object instance, and create returns one shared factory.
 */
package com.norvinia.norvinia_player.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.AppBuildConfig;

public final class AppConfigurationModule_ProvideAppBuildConfigFactory implements Factory<AppBuildConfig> {
  @Override
  public AppBuildConfig get() {
    return provideAppBuildConfig();
  }

  public static AppConfigurationModule_ProvideAppBuildConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppBuildConfig provideAppBuildConfig() {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches the
    // classes that depend on this binding.
    return Preconditions.checkNotNullFromProvides(AppConfigurationModule.INSTANCE.provideAppBuildConfig());
  }

  private static final class InstanceHolder {
    private static final AppConfigurationModule_ProvideAppBuildConfigFactory INSTANCE = new AppConfigurationModule_ProvideAppBuildConfigFactory();
  }
}
