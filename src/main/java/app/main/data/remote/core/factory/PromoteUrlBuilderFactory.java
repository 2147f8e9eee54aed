/*
 * Builds a PromoteUrlBuilder from SettingsFlows and PlayerSettings, resolving both providers in
 * that order and only when get is called. Each call returns a new builder, and BurstMapper's
 * constructor takes one as its fourth argument.
 */
package app.main.data.remote.core.factory;

import dagger.internal.Factory;
import app.core.factory.PromoteUrlBuilder;

import javax.inject.Provider;

import app.settings.PlayerSettings;
import app.settings.SettingsFlows;

public final class PromoteUrlBuilderFactory implements Factory {
  public final Provider<SettingsFlows> settingsFlowsProvider;

  public final Provider<PlayerSettings> playerSettingsProvider;

  public PromoteUrlBuilderFactory(Provider<SettingsFlows> settingsFlowsProvider,
      Provider<PlayerSettings> playerSettingsProvider) {

    this.settingsFlowsProvider = settingsFlowsProvider;
    this.playerSettingsProvider = playerSettingsProvider;
  }

  @Override
  public Object get() {
    return new PromoteUrlBuilder(
      settingsFlowsProvider.get(),
      playerSettingsProvider.get()
    );
  }
}
