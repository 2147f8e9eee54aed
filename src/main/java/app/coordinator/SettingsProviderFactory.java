/*
 * Assembles a SettingsProvider from five injected dependencies: a RetrofitRunner, a SectionsApi,
 * an AppSettingsMapper, a Coordinator and PlayerSettings. The constructor only stores the
 * providers, so nothing is resolved until get runs. get asks each provider once, in argument
 * order, and builds a new SettingsProvider on every call.
 */
package app.coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.SectionsApi;
import app.di.core.RetrofitRunner;
import app.di.core2.AppSettingsMapper;
import app.settings.PlayerSettings;

public final class SettingsProviderFactory implements Factory {
  /**
   * Supplies the RetrofitRunner, which is passed first to SettingsProvider.
   */
  public final Provider<RetrofitRunner> settingsProvider;

  public final Provider<SectionsApi> sectionsApiProvider;

  /**
   * Supplies the AppSettingsMapper, which is passed third.
   */
  public final Provider<AppSettingsMapper> handleProvider;

  public final Provider<Coordinator> coordinatorProvider;

  public final Provider<PlayerSettings> playerSettingsProvider;

  public SettingsProviderFactory(Provider<RetrofitRunner> settingsProvider,
      Provider<SectionsApi> sectionsApiProvider, Provider<AppSettingsMapper> handleProvider,
      Provider<Coordinator> coordinatorProvider, Provider<PlayerSettings> playerSettingsProvider) {

    this.settingsProvider = settingsProvider;
    this.sectionsApiProvider = sectionsApiProvider;
    this.handleProvider = handleProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.playerSettingsProvider = playerSettingsProvider;
  }

  @Override
  public Object get() {
    return new SettingsProvider(
      settingsProvider.get(),
      sectionsApiProvider.get(),
      handleProvider.get(),
      coordinatorProvider.get(),
      playerSettingsProvider.get()
    );
  }
}
