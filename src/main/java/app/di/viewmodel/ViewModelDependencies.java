/*
 * Immutable bundle of thirteen providers that BoundViewModelFactory reads to construct a
 * PlaylistsViewModel. It only stores them and resolves nothing itself. Keeping providers rather
 * than values lets each ViewModel creation fetch its own dependencies at that time. Fields are
 * public final, are set once in the constructor, and appear in the same order in which
 * BoundViewModelFactory passes their values on.
 */
package app.di.viewmodel;

import javax.inject.Provider;

import app.feature.ResourceProvider;
import app.feature.SingleLiveEvent;
import app.feature.UrlOpener;
import app.navigation.StackSizeSource;
import app.burst.bin.AppSettingsLoader;
import app.burst.bin.PlayHistoryHandler;
import app.burst.bin.SectionLoader;
import app.model.AppDispatchers;
import app.model.PlayRequest;
import app.model.RepositoryError;
import app.model.SectionBase;
import app.util.EventTracker;
import app.util.UuidProvider;
import app.di.factory.SectionMappers;

public final class ViewModelDependencies {
  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<StackSizeSource> sessionStoreProvider;

  /**
   * The three SingleLiveEvent providers differ only in payload type (PlayRequest, SectionBase,
   * RepositoryError). Dagger picks each binding by that generic argument, not by the field name,
   * so changing a type parameter changes which event stream the ViewModel receives.
   */
  public final Provider<SingleLiveEvent<PlayRequest>> uiEventsProvider;

  public final Provider<SingleLiveEvent<SectionBase>> errorEventsProvider;

  public final Provider<SingleLiveEvent<RepositoryError>> navigationEventsProvider;

  public final Provider<ResourceProvider> cacheManagerProvider;

  public final Provider<SectionLoader> audioRepositoryProvider;

  public final Provider<SectionMappers> sessionManagerProvider;

  public final Provider<UrlOpener> connectivityMonitorProvider;

  public final Provider<EventTracker> shareManagerProvider;

  public final Provider<AppSettingsLoader> playerControllerProvider;

  public final Provider<PlayHistoryHandler> analyticsTrackerProvider;

  public final Provider<UuidProvider> screenStateProvider;

  /**
   * Adding or removing a dependency means changing this parameter list, the matching field, and
   * the argument list in BoundViewModelFactory.create together, keeping the same position in all
   * three.
   */
  public ViewModelDependencies(
      Provider<AppDispatchers> dispatchersProvider,
      Provider<StackSizeSource> sessionStoreProvider,
      Provider<SingleLiveEvent<PlayRequest>> uiEventsProvider,
      Provider<SingleLiveEvent<SectionBase>> errorEventsProvider,
      Provider<SingleLiveEvent<RepositoryError>> navigationEventsProvider,
      Provider<ResourceProvider> cacheManagerProvider,
      Provider<SectionLoader> audioRepositoryProvider,
      Provider<SectionMappers> sessionManagerProvider,
      Provider<UrlOpener> connectivityMonitorProvider,
      Provider<EventTracker> shareManagerProvider,
      Provider<AppSettingsLoader> playerControllerProvider,
      Provider<PlayHistoryHandler> analyticsTrackerProvider,
      Provider<UuidProvider> screenStateProvider) {
    // Providers are stored without null checks. A null one surfaces only as a NullPointerException
    // when create() calls get() on it.
    this.dispatchersProvider = dispatchersProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.uiEventsProvider = uiEventsProvider;
    this.errorEventsProvider = errorEventsProvider;
    this.navigationEventsProvider = navigationEventsProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.screenStateProvider = screenStateProvider;
  }
}
