/*
 * Builds a UserRegistrationLoader for dependency injection from one dispatchers object, one player
 * settings object and one UserCategoryUseCase, each pulled from its own provider whenever get is
 * called.
 */
package app.burst.player.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;
import app.burst.bin.UserCategoryUseCase;
import app.burst.bin.UserRegistrationLoader;
import app.settings.PlayerSettings;

public final class UserRegistrationLoaderFactory implements Factory {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<PlayerSettings> settingsProvider;

  public final Provider<UserCategoryUseCase> payloadSourceProvider;

  public UserRegistrationLoaderFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<PlayerSettings> settingsProvider, Provider<UserCategoryUseCase> payloadSourceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.settingsProvider = settingsProvider;
    this.payloadSourceProvider = payloadSourceProvider;
  }

  @Override
  public Object get() {
    // Every call asks all three providers again, so whether loaders share instances depends on how
    // those providers are scoped.
    return new UserRegistrationLoader(dispatchersProvider.get(), settingsProvider.get(),
        payloadSourceProvider.get());
  }
}
