/*
 * Dagger factory for FullPlayerViewModel. It stores sixteen providers, one per constructor
 * argument, and reads none of them until get is called. Each get call then asks every provider for
 * a value and builds a new view model from them. Whether those values are shared or fresh depends
 * on how each provider is bound, not on this class.
 */
package app.player.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.burst.bin.AppSettingsLoader;
import app.burst.bin.BurstUrlUseCase;
import app.burst.bin.FavoriteBurstUseCase;
import app.burst.bin.KeywordSelectionUseCase;
import app.burst.bin.RemoveFavoriteUseCase;
import app.burst.bin.UserFavoritesUseCase;
import app.feature.PlaybackController;
import app.feature.ResourceProvider;
import app.feature.SingleLiveEvent;
import app.feature.UrlOpener;
import app.model.AppDispatchers;
import app.model.PlayRequest;
import app.model.SectionBase;
import app.player.viewmodel.ShareItemFactory;
import app.settings.PlayerSettings;
import app.util.EventTracker;
import app.util.ColorValueFlowProvider;

public final class PlayerViewModelFactory implements Factory {
  public final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Two providers share the SingleLiveEvent type with different element types, PlayRequest and
   * SectionBase; generics are erased at runtime, so only compile-time checks keep them apart.
   */
  public final Provider<SingleLiveEvent<PlayRequest>> playRequestEventProvider;

  public final Provider<SingleLiveEvent<SectionBase>> sectionEventProvider;

  public final Provider<ResourceProvider> resourceProviderProvider;

  public final Provider<PlaybackController> playbackControllerProvider;

  public final Provider<AppSettingsLoader> appSettingsLoaderProvider;

  public final Provider<ShareItemFactory> shareItemFactoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<UrlOpener> urlOpenerProvider;

  public final Provider<KeywordSelectionUseCase> keywordSelectionUseCaseProvider;

  public final Provider<PlayerSettings> playerSettingsProvider;

  public final Provider<FavoriteBurstUseCase> favoriteBurstUseCaseProvider;

  public final Provider<RemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  public final Provider<UserFavoritesUseCase> userFavoritesUseCaseProvider;

  public final Provider<BurstUrlUseCase> burstUrlUseCaseProvider;

  /**
   * Supplies a ColorValueFlowProvider, passed as the view model's last argument.
   */
  public final Provider<ColorValueFlowProvider> stateFlowProviderProvider;

  /**
   * Parameters arrive in the same order as the fields and as the view model's constructor
   * arguments; keeping all three orders aligned is what lets get pass values straight through.
   */
  public PlayerViewModelFactory(Provider<AppDispatchers> dispatchersProvider,
      Provider<SingleLiveEvent<PlayRequest>> playRequestEventProvider,
      Provider<SingleLiveEvent<SectionBase>> sectionEventProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<PlaybackController> playbackControllerProvider, Provider<AppSettingsLoader> appSettingsLoaderProvider,
      Provider<ShareItemFactory> shareItemFactoryProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<UrlOpener> urlOpenerProvider, Provider<KeywordSelectionUseCase> keywordSelectionUseCaseProvider,
      Provider<PlayerSettings> playerSettingsProvider, Provider<FavoriteBurstUseCase> favoriteBurstUseCaseProvider,
      Provider<RemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<UserFavoritesUseCase> userFavoritesUseCaseProvider,
      Provider<BurstUrlUseCase> burstUrlUseCaseProvider, Provider<ColorValueFlowProvider> stateFlowProviderProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.playRequestEventProvider = playRequestEventProvider;
    this.sectionEventProvider = sectionEventProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.playbackControllerProvider = playbackControllerProvider;
    this.appSettingsLoaderProvider = appSettingsLoaderProvider;
    this.shareItemFactoryProvider = shareItemFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.urlOpenerProvider = urlOpenerProvider;
    this.keywordSelectionUseCaseProvider = keywordSelectionUseCaseProvider;
    this.playerSettingsProvider = playerSettingsProvider;
    this.favoriteBurstUseCaseProvider = favoriteBurstUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.userFavoritesUseCaseProvider = userFavoritesUseCaseProvider;
    this.burstUrlUseCaseProvider = burstUrlUseCaseProvider;
    this.stateFlowProviderProvider = stateFlowProviderProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so dispatchersProvider.get() runs first and
    // stateFlowProviderProvider.get() last. If any provider throws, the later ones are never
    // called and no view model is built. Adding a dependency means adding a field, a constructor
    // parameter and an argument here, all at the matching position.
    return new FullPlayerViewModel(dispatchersProvider.get(), playRequestEventProvider.get(), sectionEventProvider.get(), resourceProviderProvider.get(), playbackControllerProvider.get(), appSettingsLoaderProvider.get(), shareItemFactoryProvider.get(), eventTrackerProvider.get(), urlOpenerProvider.get(), keywordSelectionUseCaseProvider.get(), playerSettingsProvider.get(), favoriteBurstUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), userFavoritesUseCaseProvider.get(), burstUrlUseCaseProvider.get(), stateFlowProviderProvider.get());
  }
}
