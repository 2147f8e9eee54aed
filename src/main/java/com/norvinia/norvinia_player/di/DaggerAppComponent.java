/*
 * Builds and holds one application-wide dependency graph, made from a single Context through the
 * static factory() and Factory.create. The constructor wires every provider field in two passes,
 * initialize and then initialize2, and the second pass reads fields the first one set, so they
 * must run in that order. Providers wrapped in DoubleCheck or SingleCheck cache one instance per
 * component, the rest build a new object on every get(), and three DelegateFactory placeholders
 * let cyclic bindings capture each other before their real bindings are attached. The private
 * helper methods build the same types with new for inject(NorviniaDependencies) and for the nested
 * subcomponents, which dagger.android reaches through a class-keyed injector map to fill
 * activities, fragments and the two services.
 */
package com.norvinia.norvinia_player.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.norvinia.norvinia_player.NorviniaDependencies;
import com.norvinia.norvinia_player.NorviniaDependencies_MembersInjector;
import com.norvinia.norvinia_player.ConfigurationToExperienceMapper;
import com.norvinia.norvinia_player.MediaItemsPreparer;
import com.norvinia.norvinia_player.MiniPlayer;
import com.norvinia.norvinia_player.MiniPlayerViewModel;
import com.norvinia.norvinia_player.MiniPlayerViewModel_Factory;
import com.norvinia.norvinia_player.MiniPlayer_MembersInjector;
import com.norvinia.norvinia_player.PlayerActivity;
import com.norvinia.norvinia_player.PlayerActivity_MembersInjector;
import com.norvinia.norvinia_player.di.modules.AppConfigurationModule_ProvideAppBuildConfigFactory;
import com.norvinia.norvinia_player.di.modules.AppConfigurationModule_ProvidesAppConfigurationFactory;
import com.norvinia.norvinia_player.di.modules.InterceptorsModule_ProvideInterceptorsFactory;
import com.norvinia.norvinia_player.home.HomeActivity;
import com.norvinia.norvinia_player.home.HomeActivity_MembersInjector;
import com.norvinia.norvinia_player.home.HomeNavigationController;
import com.norvinia.norvinia_player.home.HomeNavigationController_Factory;
import com.norvinia.norvinia_player.home.UpdatableNavigationStackSizeProvider;
import com.norvinia.norvinia_player.home.UpdatableNavigationStackSizeProvider_Factory;
import com.norvinia.media.MusicService;
import com.norvinia.media.download.MusicDownloadService;
import com.norvinia.media.session_connection.MediaSessionConnection;
import com.norvinia.media.session_connection.MediaSessionConnection_Factory;
import com.norvinia.player.MiniPlayerFragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.common.collect.ImmutableMap;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.sdk.common.cache.LocationCache;
import app.di.modules.ListenerListFactory;
import app.di.modules.ViewModelCreator;
import app.di.modules.DispatcherProviderFactory;
import app.di.modules.ViewModelMapFactory;
import app.di.modules.EventQueueFactory;
import app.di.modules.ActionQueueFactory;
import app.di2.SharedPreferencesFactory;
import ui.messages.mapper.PlayableItemMapper;
import ui.messages.mapper.PlaylistFactory;
import app.di.prefs.IntroFlags;
import app.di.prefs.PreferencesStoreFactory;
import app.di.prefs.PreferencesStore;
import app.di.prefs.GsonStoreFactory;
import app.feature.ColorParser;
import app.feature.ColorParserFactory;
import app.feature.ReleaseProvider;
import app.feature.ReleaseProviderFactory;
import app.feature.ScreenSizeProvider;
import app.feature.ScreenSizeProviderFactory;
import app.feature.AppContext;
import app.feature.AppContextFactory;
import app.feature.SingleLiveEvent;
import app.feature.ThumbnailRepository;
import app.feature.ComponentFactory;
import app.feature.ProgressViewModel;
import app.feature.ProgressViewModelFactory;
import app.feature.NotificationChannelHelper;
import app.feature.ResourceProvider;
import app.feature.ResourceProviderFactory;
import app.feature.ActivityTracker;
import app.feature.ActivityTrackerFactory;
import app.feature.DeviceTypeProvider;
import app.feature.DeviceTypeProviderFactory;
import app.feature.ThemeColorStore;
import app.feature.ThemeColorStoreFactory;
import app.feature.UrlOpener;
import app.feature.UrlOpenerFactory;
import analytics.logging.NoOpFirebaseLogger;
import analytics.logging.ProviderFactory;
import app.stack.impl.DefaultStackController;
import playback.events.PlayerEventPublisher;
import playback.events.ComponentFactoryImpl;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentHostFactory;
import app.lifecycle.ForegroundStateProvider;
import app.core.ui.feature.lifecycle.ForegroundStateProviderFactory;
import app.api.EventApi;
import app.api.ExperienceApi;
import app.api.SectionsApi;
import app.api.TopStoriesApi;
import app.api.AdUrlInterceptor;
import app.di.module.AiRouterApiFactory;
import app.di.module.BaseOkHttpClientFactory;
import app.di.module.NorviniaApiFactory;
import app.di.module.StorageApiFactory;
import app.di.module.NorviniaV2ApiFactory;
import app.di.module.OkHttpClientFactory;
import app.di.module.ExtendedOkHttpClientFactory;
import app.di.module.ConfiguredOkHttpClientFactory;
import app.di.module.PrettyGsonFactory;
import app.di.core.RetrofitRunner;
import app.di.core.RootFactory;
import app.di.core.bin.ExperienceRepositoryImpl;
import app.di.core.bin.ReportFactory;
import app.di.core.bin.html.HtmlBuilder;
import app.di.core.bin.html.HtmlBuilderFactory;
import app.di.core.bin.html.Helper;
import app.di.core.bin.html.HelperFactory;
import app.di.core.bin.html.PlayerExperienceMapper;
import app.di.core.bin.html.ConnectorFactory;
import burst.share.expiry.ShareUrlExpiryPolicy;
import app.repository.ItemRepository;
import app.di.core.network.NetworkFactory;
import app.di.core.network.VoiceSearchClient;
import app.main.data.remote.core.factory.AdvertisementMapperFactory;
import app.main.data.remote.core.factory.SourceMapperFactory;
import app.core.factory.BurstMapper;
import app.main.data.remote.core.factory.BurstMapperFactory;
import app.main.data.remote.core.factory.QueryIdMapperFactory;
import app.core.factory.PromoteUrlBuilder;
import app.main.data.remote.core.factory.PromoteUrlBuilderFactory;
import app.core.factory.SearchResultMapper;
import app.main.data.remote.core.factory.SearchResultMapperFactory;
import app.lists.NamedListStore;
import app.lists.NamedListStoreFactory;
import app.lists.SectionRepository;
import app.lists.SectionRepositoryFactory;
import app.lists.wrap.ImageResponseToSectionImage;
import app.main.data.remote.lists.wrap.ImageResponseToSectionImageFactory;
import app.lists.wrap.ItemResponseToSectionItem;
import app.main.data.remote.lists.wrap.ItemResponseToSectionItemFactory;
import app.lists.wrap.SectionResponseToSection;
import app.main.data.remote.lists.wrap.SectionResponseToSectionFactory;
import app.lists.wrap.SectionsMapper;
import app.main.data.remote.lists.wrap.SectionsMapperFactory;
import app.coordinator.SettingsProvider;
import app.coordinator.SettingsProviderFactory;
import app.coordinator.Coordinator;
import app.coordinator.CoordinatorFactory;
import app.di.core2.CoreServiceFactory;
import app.settings2.SettingsStore;
import app.settings2.SettingsStoreFactory;
import app.settings2.BurstShareUrlProvider;
import app.settings2.BurstShareUrlProviderFactory;
import app.main.data.remote.settings2.handle.ShortenerResponseMapperFactory;
import app.repository.AccountRepository;
import app.norvinia.repository.RepositoryFactory;
import app.di.core.bun.repository.BundleFactory;
import app.di.core.bun.repository.ModelFactory;
import app.di.core.bun.repository.ModuleFactory;
import app.di.core.bun.repository.PreferenceRequestMapper;
import app.di.core.bun.repository.RequestConnectorFactory;
import app.di.core.bun.repository.UserPreferenceRequestMapper;
import app.di.core.bun.repository.DaoFactory;
import app.di.core.bun.repository.CursorFactory;
import app.di.core.bun.repository.EventRequestMapper;
import app.di.core.bun.repository.GsonRepositoryFactory;
import app.di.core.bun.repository.PostPreferenceResponseMapper;
import app.di.core.bun.repository.FetchHandlerFactory;
import app.di.core.bun.repository.PreferenceResponseMapper;
import app.di.core.bun.repository.SourceBundleFactory;
import app.di.core.bun.repository.UserPreferenceResponseMapper;
import app.di.core.bun.repository.SourceFactory;
import app.di.core.bun.repository.EmptyModelFactory;
import app.data.burst.AppDatabase;
import app.data.burst.FavoriteBurstRepositoryImpl;
import app.data.burst.FavoriteBurstRepositoryFactory;
import app.data.burst.ListenedBurstRepositoryImpl;
import app.data.burst.ListenedBurstRepositoryFactory;
import app.data.burst.PlayHistoryRepository;
import app.data.burst.PlayHistoryRepositoryFactory;
import app.player.factory.provider.SessionFactory;
import app.player.factory.provider.PresenterFactory;
import app.player.factory.module.DatabaseFactory;
import app.player.factory.module.FavoriteBurstQueriesFactory;
import app.player.factory.module.ListenedBurstQueriesFactory;
import app.player.factory.module.PlayHistoryQueriesFactory;
import app.player.factory.module.PlaylistQueriesFactory;
import app.player.factory.module.AndroidDriverFactory;
import app.model.AppConfiguration;
import app.model.AppDispatchers;
import app.model.SectionBase;
import app.model.PlayRequest;
import app.model.RepositoryError;
import app.burst.bin.FavoriteBurstUseCase;
import app.burst.bin.ServiceBindingFactory;
import app.burst.bin.SaveUserUseCase;
import app.burst.bin.ChannelBindingFactory;
import app.burst.bin.RecordListenedBurstUseCase;
import app.burst.bin.PlayHistoryHandler;
import app.burst.bin.ListenerBindingFactory;
import app.burst.bin.RemoveFavoriteUseCase;
import app.burst.bin.ProfileBindingFactory;
import app.burst.bin.DeleteKeywordUseCase;
import app.burst.bin.ScannerBindingFactory;
import app.burst.bin.PromoteUserUseCase;
import app.burst.bin.ResolverBindingFactory;
import app.burst.bin.GetExperienceUseCase;
import app.burst.bin.CheckLocationUseCase;
import app.burst.bin.PlaylistUseCase;
import app.burst.bin.SectionLoader;
import app.burst.bin.QueueBindingFactory;
import app.burst.bin.ObserveSectionsUseCase;
import app.burst.bin.AppSettingsLoader;
import app.burst.bin.RouteBindingFactory;
import app.burst.bin.BurstUrlUseCase;
import app.burst.bin.ScheduleBindingFactory;
import app.burst.bin.UserRegistrationLoader;
import app.burst.bin.ExperienceRequestUseCase;
import app.burst.player.data.UserRegistrationLoaderFactory;
import app.burst.bin.BurstLookupUseCase;
import app.burst.bin.FavoriteBurstCombiner;
import app.burst.bin.ControlBindingFactory;
import app.burst.bin.SectionObserver;
import app.burst.bin.SessionBindingFactory;
import app.burst.bin.UserFavoritesUseCase;
import app.burst.bin.ReporterBindingFactory;
import app.burst.bin.AdPlayerEventUseCase;
import app.burst.bin.LoaderBindingFactory;
import app.burst.bin.PlayerEventReporter;
import app.burst.bin.PlayerBindingFactory;
import app.burst.bin.LogExperienceUseCase;
import app.burst.bin.CaptionBindingFactory;
import app.burst.bin.LoadUserProfileUseCase;
import app.burst.bin.UserCategoryUseCase;
import app.burst.bin.TrackBindingFactory;
import app.burst.bin.KeywordSelectionUseCase;
import app.burst.bin.ViewBindingFactory;
import app.util.LazyUuid;
import app.util.LazyUuidFactory;
import app.util.EventCategoryMapper;
import app.util.EventCategoryMapperFactory;
import app.util.EventSessionFactory;
import app.util.HttpClient;
import app.util.HttpClientFactory;
import app.util.UuidProvider;
import app.util.UuidProviderFactory;
import app.util.TimestampProvider;
import app.util.TimestampProviderFactory;
import app.di.FeedFragment;
import app.di.ActivitySubcomponent;
import app.di.HomeFeedViewModel;
import app.di.ProviderHolder;
import app.di.SectionDispatcher;
import app.di.SectionDispatcherFactory;
import app.floating.player.FentaDexController;
import app.floating.player.PlaybackFactory;
import app.floating.player.FentaDexViewModel;
import app.floating.player.ControllerFactory;
import app.di.context.Vibrator2;
import app.di.context.ContextBoundFactory;
import app.di.factory.VerticalItemMapperFactory;
import app.di.factory.HorizontalItemMapperFactory;
import app.di.factory.SingleItemMapperFactory;
import app.di.factory.RoundedItemMapperFactory;
import app.di.factory.HorizontalCarouselMapper;
import app.di.factory.HorizontalCarouselMapperFactory;
import app.di.factory.SectionFactory;
import app.di.factory.SectionFactoryFactory;
import app.di.factory.RoundedCarouselMapper;
import app.di.factory.RoundedCarouselMapperFactory;
import app.di.factory.SectionMappers;
import app.di.factory.ComposedModuleFactory;
import app.di.factory.GridItemMapperFactory;
import app.playback.PlaybackStateViewModel;
import app.playback.ServiceViewFactory;
import app.playback.AdvertisementUriResolver;
import app.playback.ServiceBinderFactory;
import app.playback.AdMessageManager;
import app.playback.PlayerFactory;
import app.playback.AnalyticsCollectorFactory;
import app.playback.PlaybackController;
import app.playback.PlayerServiceFactory;
import app.playback.PlaybackQueueController;
import app.playback.MediaPlayerFactory;
import app.playback.MediaBrowserRepository;
import app.playback.MusicServiceComponentFactory;
import app.playback.ExoPlayerModuleFactory;
import app.playback.PlaybackTracker;
import app.playback.AnalyticsFactory;
import app.playback.MusicDownloadSubcomponent;
import app.playback.MediaSessionPreparer;
import app.playback.MusicServiceSubcomponent;
import app.playback.NotificationBuilder;
import app.player.state.MessageSender;
import app.player.state.PlaybackControllerFactory;
import app.player.state.PlaybackState;
import app.player.state.PlaybackStateFactory;
import app.player.media.BurstCacheCleaner;
import app.player.media.CacheStoreFactory;
import app.player.media.DownloadQueue;
import app.player.media.MediaSourceFactory2;
import app.player.media.CacheFactory;
import app.player.media.DownloadManagerFactory;
import app.player.media.DownloadTracker;
import app.player.media.DownloadStoreFactory;
import app.player.media.MediaSourceFactoryProvider;
import app.player.media.DatabaseProviderFactory;
import app.player.wiring.PlayerEventFlow;
import app.player.wiring.ControllerWiringFactory;
import app.media.browse.MetadataToMediaItemMapper;
import app.media.browse.MediaItemLoader;
import app.media.browse.PlaybackTrackerFactory;
import app.media.browse.MediaItemMapper;
import app.media.browse.DownloadTrackerFactory;
import app.media.browse.PlaylistProvider;
import app.media.browse.BrowsableItemMapper;
import app.player.ui.FullPlayerFragment;
import app.player.ui.ScreenSubcomponent;
import app.player.ui.MiniPlayerSubcomponent;
import app.player.ui.PlayerStateViewModel;
import app.player.ui.PlayerStateViewModelFactory;
import app.player.ui.PlayerFragment;
import app.player.ui.PlayerSubcomponent;
import app.player.ui.FullPlayerViewModel;
import app.player.ui.PlayerViewModelFactory;
import app.player.viewmodel.ShareItemFactory;
import app.di.viewmodel.PlaylistListFragment;
import app.di.viewmodel.FeatureSubcomponent;
import app.di.viewmodel.PlaylistsViewModel;
import app.di.viewmodel.BoundViewModelFactory;
import app.di.viewmodel.ViewModelDependencies;

import favorites.FavoriteBurstQueries;
import favorites.ListenedBurstQueries;
import favorites.PlayHistoryQueries;
import db.PlaylistRequestQueries;

/**
 * Every field below is assigned once, during construction, and only read afterwards. A field holds
 * the recipe for a dependency, and it holds a built object only where a scoping wrapper has cached
 * its first result.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped ForegroundStateProvider binding over the shared ActivityTracker, so each get() makes
   * a new provider object. Only the PlayerEventReporter binding reads it. The helper method of the
   * same name does the same construction by hand.
   */
  private Provider<ForegroundStateProvider> activityBasedAppVisibilityProvider;

  /**
   * Unscoped binding over the shared ActivityTracker and the floating-player placeholder. Its one
   * reader is the PlayerEventReporter binding, so building a reporter also involves that
   * placeholder.
   */
  private Provider<ActivityBasedPlayerTypeProvider> activityBasedPlayerTypeProvider;

  /**
   * Unscoped PlaybackStateViewModel binding. Its only reader here is the scoped PlaybackController
   * binding.
   */
  private Provider<PlaybackStateViewModel> adStateProvider;

  /**
   * Unscoped ad URI resolver binding. It captures the PlaybackController placeholder rather than a
   * built controller, and only the media source factory binding reads it.
   */
  private Provider<AdvertisementUriResolver> adUriResolverProvider;

  /**
   * Unscoped, over the unscoped favorite-burst store binding. The query object that store binding
   * reads is scoped, so favorite data goes through one FavoriteBurstQueries per component.
   */
  private Provider<FavoriteBurstUseCase> addFavoriteBurstProvider;

  private Provider<SaveUserUseCase> addKeywordProvider;

  private Provider<PlayHistoryHandler> addPlayHistoryItemProvider;

  /**
   * Built over the PlaybackController placeholder, the ad-event use case and the ExoPlayer message
   * setter. It is unscoped, and only the ad URL use case binding reads it.
   */
  private Provider<AdMessageManager> advertisementManagerProvider;

  private Provider<ApiNonFatalExceptionLogger> apiNonFatalExceptionLoggerProvider;

  private Provider<LazyUuid> appSessionIdProvider;

  private Provider<SettingsProvider> appSettingsCachedRepositoryProvider;

  /**
   * InstanceFactory hands back the Context given to Factory.create on every get(). The same object
   * is kept in applicationContext for the helper methods.
   */
  private Provider<Context> applicationContextProvider;

  /**
   * Unscoped cache cleaner over the one shared download Cache.
   */
  private Provider<BurstCacheCleaner> burstCacheCleanerProvider;

  /**
   * Unscoped. It is read only by the scoped PlaybackQueueController binding, and it pairs the
   * shared download tracker with a cache cleaner over the same cache the download manager uses.
   */
  private Provider<DownloadQueue> burstDownloaderProvider;

  private Provider<PlaybackController> burstExoPlayerProvider;

  private Provider<BurstMapper> burstResponseToBurstProvider;

  /**
   * Scoped share-URL store. Every BurstShareUrlProvider made by the binding that reads it shares
   * this one SettingsStore.
   */
  private Provider<SettingsStore> burstShareUrlCacheProvider;

  private Provider<PlayableItemMapper> burstToMediaItemProvider;

  private Provider<BurstShareUrlProvider> burstUrlRetrofitRepositoryProvider;

  private Provider<RemoveFavoriteUseCase> deleteFavoriteBurstProvider;

  private Provider<DeleteKeywordUseCase> deleteKeywordProvider;

  private Provider<AdUrlInterceptor> downloadOnlyInterceptorProvider;

  private Provider<DownloadTracker> downloadTrackerProvider;

  private Provider<AppContext> environmentCheckerProvider;

  private Provider<MessageSender> exoPlayerMessageSetterProvider;

  private Provider<ExperienceRepositoryImpl> experienceRetrofitRepositoryProvider;

  /**
   * This field and factoryProvider2 are fixed-instance providers, each holding one view-model
   * factory. Because they come from InstanceFactory, the assisted view-model map built from them
   * hands out the same two factory objects on every call. They are typed as Object, so the map
   * takes them through raw Provider casts.
   */
  private Provider<Object> factoryProvider;

  private Provider<Object> factoryProvider2;

  private Provider<PlaybackTracker.TrackerFactory> factoryProvider3;

  private Provider<ActivitySubcomponent.ActivitySubcomponentFactory> feedFragmentSubcomponentFactoryProvider;

  /**
   * Not a Provider but a holder of the thirteen providers the feed view model needs. It is made
   * once and wrapped by the single app.di.ViewModelFactory kept in factoryProvider.
   */
  private ProviderHolder feedViewModelProvider;

  private Provider<FentaDexController> fentaDexManagerProvider;

  private Provider<FentaDexViewModel> fentaDexViewModelProvider;

  private Provider<ScreenSubcomponent.ScreenSubcomponentFactory> fullPlayerFragmentSubcomponentFactoryProvider;

  private Provider<PromoteUserUseCase> getAdvertisementUrlProvider;

  private Provider<SectionLoader> getSectionProvider;

  private Provider<AppSettingsLoader> getShareTextsProvider;

  private Provider<BurstUrlUseCase> getShareUrlProvider;

  private Provider<UserRegistrationLoader> getUserProvider;

  private Provider<HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<HttpClient> httpClientProvider;

  private Provider<ThumbnailRepository> imageDownloaderProvider;

  /**
   * Each subcomponent except the two services wraps this unscoped binding in DoubleCheck.lazy. So
   * each injected screen creates at most one view-model factory, and only on its first use.
   */
  private Provider<app.di.modules.ViewModelFactory> injectingSavedStateViewModelFactoryProvider;

  private Provider<PreferenceRequestMapper> interestCategoryToPreferenceRequestResponseProvider;

  private Provider<UserPreferenceRequestMapper> interestSettingsToUserPreferenceRequestResponseProvider;

  private Provider<IntroFlags> introSharedPreferencesProvider;

  private Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider;

  /**
   * Map from view-model class to a factory object. It has two entries, HomeFeedViewModel and
   * PlaylistsViewModel.
   */
  private Provider<Map<Class<? extends ViewModel>, ViewModelCreator<? extends ViewModel>>> mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider;

  /**
   * Filled in initialize2 because three of its five entry providers are only built there.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MediaItemLoader> mediaItemToExoPlayerMediaItemMapperProvider;

  private Provider<MediaItemMapper> mediaItemToMediaMetadataCompatProvider;

  private Provider<PlaybackQueueController> mediaPlayerProvider;

  private Provider<MediaSessionConnection> mediaSessionConnectionProvider;

  private Provider<MiniPlayerSubcomponent.MiniPlayerSubcomponentFactory> miniPlayerFragmentSubcomponentFactoryProvider;

  private Provider<SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory> miniPlayerSubcomponentFactoryProvider;

  private Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  private Provider<MusicDownloadSubcomponent.MusicDownloadSubcomponentFactory> musicDownloadServiceSubcomponentFactoryProvider;

  private Provider<MusicServiceSubcomponent.MusicServiceSubcomponentFactory> musicServiceSubcomponentFactoryProvider;

  private Provider<FavoriteBurstCombiner> observePlaylistProvider;

  private Provider<SectionObserver> observeSectionsProvider;

  private Provider<UserFavoritesUseCase> observeSelectedKeywordsProvider;

  private Provider<PlaybackState> playbackNotificationControllerProvider;

  private Provider<SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory> playerActivitySubcomponentFactoryProvider;

  /**
   * Unscoped PlayerStateViewModel binding over the dispatchers and the PlaybackController
   * placeholder.
   */
  private Provider<PlayerStateViewModel> playerContainerViewModelProvider;

  private Provider<PlayerEventFlow> playerEventFlowProvider;

  private Provider<EventRequestMapper> playerEventToEventRequestProvider;

  private Provider<PlayerSubcomponent.PlayerSubcomponentFactory> playerFragmentSubcomponentFactoryProvider;

  /**
   * Unscoped binding with sixteen inputs. Its output is keyed under FullPlayerViewModel in the
   * provider map.
   */
  private Provider<FullPlayerViewModel> playerViewModelProvider;

  private Provider<ItemRepository> playlistRetrofitRepositoryProvider;

  private Provider<FeatureSubcomponent.FeatureSubcomponentFactory> playlistsFragmentSubcomponentFactoryProvider;

  /**
   * Like feedViewModelProvider, a plain holder of thirteen providers, here for the playlists view
   * model. It is wrapped once by the BoundViewModelFactory kept in factoryProvider2.
   */
  private ViewModelDependencies playlistsViewModelProvider;

  private Provider<AdPlayerEventUseCase> postAdvertisementEventProvider;

  private Provider<PlayerEventReporter> postPlayerEventProvider;

  private Provider<LogExperienceUseCase> postSdkErrorProvider;

  private Provider<PostPreferenceResponseMapper> postUserPreferenceResponseToInterestSettingsProvider;

  private Provider<Coordinator> preferenceImageCacheProvider;

  private Provider<PreferenceResponseMapper> preferenceRequestResponseToInterestCategoryProvider;

  private Provider<AnalyticsCollector> provideAnalyticsCollectorProvider;

  private Provider<EventApi> provideApAiRouterApiProvider;

  /**
   * One SingleLiveEvent<SectionBase> per component. The feed, playlists and full player view-model
   * bindings take it, and it is injected into HomeActivity, PlayerActivity and MiniPlayer, so all
   * of them hold one object.
   */
  private Provider<SingleLiveEvent<SectionBase>> provideAppEventBusProvider;

  /**
   * Unscoped, so each get() asks SharedPreferencesFactory again. The preferences store binding and
   * the intro flags binding read it.
   */
  private Provider<SharedPreferences> provideAppPreferencesProvider;

  private Provider<ExperienceApi> provideNorviniaApiProvider;

  private Provider<SectionsApi> provideNorviniaSapiProvider;

  private Provider<TopStoriesApi> provideNorviniaV2ApiProvider;

  /**
   * The base client takes only the interceptor list, with no AppConfiguration. It is reached
   * through the unscoped HttpClient binding, which the scoped account repository reads.
   */
  private Provider<OkHttpClient> provideBaseOkHttpClientProvider;

  private Provider<ComponentName> provideComponentNameProvider;

  /**
   * SingleCheck over one dispatchers holder. Nearly every binding and helper in the component
   * takes this one AppDispatchers.
   */
  private Provider<AppDispatchers> provideCoroutineDispatchersProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<Cache> provideDownloadCacheProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  /**
   * Client for downloads. It is built with the download-only interceptor instead of the shared
   * interceptor list, and both the media source factory and the download manager take it.
   */
  private Provider<OkHttpClient> provideDownloadOnlyOkHttpClientProvider;

  private Provider<ExoDatabaseProvider> provideExoPlayerDatabaseProvider;

  /**
   * ExoPlayer placeholder. Its DoubleCheck delegate is attached inside initialize once the media
   * source factory it depends on exists, so one ExoPlayer serves the whole component.
   */
  private Provider<ExoPlayer> provideExoPlayerProvider;

  /**
   * Unscoped interceptor list, read by three OkHttp client bindings: the main REST client, the
   * event client and the base client.
   */
  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<MediaSourceFactory> provideMediaSourceFactoryProvider;

  /**
   * One play-request bus per component, shared by the feed, playlists and player view models and
   * by HomeActivity.
   */
  private Provider<SingleLiveEvent<PlayRequest>> providePlayRequestEventBusProvider;

  /**
   * One repository-error bus per component, shared by the feed and playlists view models and by
   * HomeActivity.
   */
  private Provider<SingleLiveEvent<RepositoryError>> provideRepositoryErrorEventBusProvider;

  /**
   * Event client. It is separate from the main client even though it is built from the same
   * interceptors and configuration, and only the AiRouterApiFactory binding reads it.
   */
  private Provider<OkHttpClient> provideRetrofitEeventOkHttpClientProvider;

  private Provider<OkHttpClient> provideRetrofitOkHttpClientProvider;

  private Provider<SqlDriver> provideSqlDriverProvider;

  /**
   * Unscoped. Each get() calls the module method again, and appConfiguration() does the same for
   * the helpers, so nothing in this class caches the result.
   */
  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<FavoriteBurstQueries> providesFavoriteBurstQueriesProvider;

  private Provider<ListenedBurstQueries> providesListenedBurstQueriesProvider;

  private Provider<PlayHistoryQueries> providesPlayHistoryQueriesProvider;

  private Provider<PlaylistRequestQueries> providesPlaylistRequestQueriesProvider;

  private Provider<UserCategoryUseCase> registerUserProvider;

  /**
   * SingleCheck ResourceProvider. Helper-built mappers reach the same instance through
   * resourceProvider.get().
   */
  private Provider<ResourceProvider> resourceProvider;

  /**
   * SingleCheck RetrofitRunner. Every repository binding and helper here that runs API calls
   * shares it.
   */
  private Provider<RetrofitRunner> retrofitRunnerProvider;

  private Provider<SectionDispatcher> scrollEventLoggerProvider;

  private Provider<PlayerEventPublisher> sdkEventLoggerProvider;

  /**
   * One NamedListStore per component. The SectionRepository binding and every SectionRepository
   * that sectionRetrofitRepository() builds read and write this one section cache.
   */
  private Provider<NamedListStore> sectionCacheProvider;

  private Provider<SectionResponseToSection> sectionResponseToSectionProvider;

  private Provider<SectionRepository> sectionRetrofitRepositoryProvider;

  private Provider<HorizontalCarouselMapper> sectionToHorizontalCarouselItemsProvider;

  private Provider<SectionFactory> sectionToListSectionProvider;

  private Provider<RoundedCarouselMapper> sectionToRoundedCarouselItemsProvider;

  private Provider<SectionMappers> sectionToSectionItemsProvider;

  private Provider<SectionsMapper> sectionsResponseToSectionsProvider;

  private Provider<ShareItemFactory> shareTextsToShareMenuItemProvider;

  private Provider<FavoriteBurstRepositoryImpl> sqlFavoriteBurstStoreProvider;

  private Provider<ListenedBurstRepositoryImpl> sqlListenedBurstStoreProvider;

  private Provider<PlayHistoryRepository> sqlPlayHistoryStoreProvider;

  private Provider<PromoteUrlBuilder> streamUrlCreatorProvider;

  private Provider<KeywordSelectionUseCase> toggleKeywordProvider;

  private Provider<ActivityTracker> topActivityProvider;

  private Provider<SearchResultMapper> topStoryResponseToPlaylistProvider;

  private Provider<DeviceTypeProvider> uiModeRequestSourceProvider;

  /**
   * One stack-size provider per component. The playlists view model and the
   * HomeNavigationController of every HomeActivity subcomponent share it.
   */
  private Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider;

  private Provider<ThemeColorStore> updatablePlayerConfigurationProvider;

  private Provider<UrlOpener> urlOpenerProvider;

  private Provider<PlayerExperienceMapper> userExperienceResponseToExperienceProvider;

  private Provider<UserPreferenceResponseMapper> userPreferenceRequestResponseToInterestSettingsProvider;

  /**
   * SingleCheck PreferencesStore built from the shared Gson, the app preferences and the resource
   * provider. Many bindings and helpers go through this one store.
   */
  private Provider<PreferencesStore> userPreferencesImplProvider;

  /**
   * One AccountRepository per component. Every use case that reads userRetrofitRepositoryProvider,
   * whether a binding builds it or a helper does, gets this instance.
   */
  private Provider<AccountRepository> userRetrofitRepositoryProvider;

  private Provider<Vibrator2> vibratorProvider;

  private Provider<VoiceSearchClient> voiceSearchEndpointProvider;

  /**
   * The Context given to Factory.create. It is kept for helpers that build objects with new
   * instead of through a provider.
   */
  private final Context applicationContext;

  /**
   * First wiring pass. Each provider is created after every provider it takes, except where a
   * DelegateFactory placeholder is created empty and handed out early. A get() on a binding during
   * this pass could therefore reach a placeholder that has no delegate yet.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Context applicationContextParam) {
    // The ten subcomponent factory providers are unscoped anonymous classes, and each get()
    // returns a new factory that holds no state. They are read only through the class-keyed map
    // built by mapOfClassOfAndProviderOfAndroidInjectorFactoryOf().
    this.musicDownloadServiceSubcomponentFactoryProvider = new Provider<MusicDownloadSubcomponent.MusicDownloadSubcomponentFactory>() {
      @Override
      public MusicDownloadSubcomponent.MusicDownloadSubcomponentFactory get() {
        return new MusicDownloadServiceSubcomponentFactory();
      }
    };
    this.musicServiceSubcomponentFactoryProvider = new Provider<MusicServiceSubcomponent.MusicServiceSubcomponentFactory>() {
      @Override
      public MusicServiceSubcomponent.MusicServiceSubcomponentFactory get() {
        return new MusicServiceSubcomponentFactory();
      }
    };
    this.playerFragmentSubcomponentFactoryProvider = new Provider<PlayerSubcomponent.PlayerSubcomponentFactory>() {
      @Override
      public PlayerSubcomponent.PlayerSubcomponentFactory get() {
        return new PlayerFragmentSubcomponentFactory();
      }
    };
    this.fullPlayerFragmentSubcomponentFactoryProvider = new Provider<ScreenSubcomponent.ScreenSubcomponentFactory>() {
      @Override
      public ScreenSubcomponent.ScreenSubcomponentFactory get() {
        return new FullPlayerFragmentSubcomponentFactory();
      }
    };
    this.miniPlayerFragmentSubcomponentFactoryProvider = new Provider<MiniPlayerSubcomponent.MiniPlayerSubcomponentFactory>() {
      @Override
      public MiniPlayerSubcomponent.MiniPlayerSubcomponentFactory get() {
        return new MiniPlayerFragmentSubcomponentFactory();
      }
    };
    this.feedFragmentSubcomponentFactoryProvider = new Provider<ActivitySubcomponent.ActivitySubcomponentFactory>() {
      @Override
      public ActivitySubcomponent.ActivitySubcomponentFactory get() {
        return new FeedFragmentSubcomponentFactory();
      }
    };
    this.playlistsFragmentSubcomponentFactoryProvider = new Provider<FeatureSubcomponent.FeatureSubcomponentFactory>() {
      @Override
      public FeatureSubcomponent.FeatureSubcomponentFactory get() {
        return new PlaylistsFragmentSubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory>() {
      @Override
      public HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.playerActivitySubcomponentFactoryProvider = new Provider<SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory>() {
      @Override
      public SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory get() {
        return new PlayerActivitySubcomponentFactory();
      }
    };
    this.miniPlayerSubcomponentFactoryProvider = new Provider<SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory>() {
      @Override
      public SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory get() {
        return new MiniPlayerSubcomponentFactory();
      }
    };
    // Wraps the creation Context so bindings can take it as a Provider. It returns that same
    // Context on every get().
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Unscoped ComponentName binding over the Context. Its only reader is the scoped
    // MediaSessionConnection binding.
    this.provideComponentNameProvider = new MusicServiceComponentFactory(applicationContextProvider);
    // DoubleCheck keeps one MediaSessionConnection per component, with locked first creation.
    // NorviniaDependencies, MediaBrowserRepository, PlaybackQueueController and MusicService all receive this same
    // instance.
    this.mediaSessionConnectionProvider = DoubleCheck.provider(MediaSessionConnection_Factory.create(applicationContextProvider, provideComponentNameProvider));
    // SingleCheck caches without a lock. If two threads make the first call at once, each may
    // build one object, and later calls get the cached instance.
    this.provideCoroutineDispatchersProvider = SingleCheck.provider(DispatcherProviderFactory.InstanceHolder.INSTANCE);
    // The interceptors come from the ReleaseProviderFactory binding through a raw Provider cast.
    // The list is unscoped, so each client binding that reads it gets a new list.
    this.provideInterceptorsProvider = InterceptorsModule_ProvideInterceptorsFactory.create((Provider) ReleaseProviderFactory.InstanceHolder.INSTANCE);
    // The AppConfiguration binding takes the Context and the build config from
    // AppConfigurationModule, and it is not scoped.
    this.providesAppConfigurationProvider = AppConfigurationModule_ProvidesAppConfigurationFactory.create(applicationContextProvider, AppConfigurationModule_ProvideAppBuildConfigFactory.create());
    // Client for the main REST APIs, not cached here. The three API bindings that use it are
    // SingleCheck, so each builds on it once. VoiceSearchClient (787) is unscoped and asks again
    // each time one is made.
    this.provideRetrofitOkHttpClientProvider = new ConfiguredOkHttpClientFactory(provideInterceptorsProvider, providesAppConfigurationProvider);
    this.provideNorviniaApiProvider = SingleCheck.provider(new NorviniaApiFactory(provideRetrofitOkHttpClientProvider, PrettyGsonFactory.Companion.getInstance()));
    // SingleCheck over a holder instance, so there is one RetrofitRunner per component, shared by
    // every repository here.
    this.retrofitRunnerProvider = SingleCheck.provider(RootFactory.RootFactoryHolder.instance);
    this.provideAppPreferencesProvider = new SharedPreferencesFactory(applicationContextProvider);
    this.resourceProvider = SingleCheck.provider(new ResourceProviderFactory(applicationContextProvider));
    // SingleCheck preferences store. It combines the shared Gson, a SharedPreferences from the
    // unscoped binding and the resource provider, and is reused after its first creation.
    this.userPreferencesImplProvider = SingleCheck.provider(new GsonStoreFactory(PrettyGsonFactory.Companion.getInstance(), provideAppPreferencesProvider, resourceProvider));
    this.provideNorviniaV2ApiProvider = SingleCheck.provider(new NorviniaV2ApiFactory(provideRetrofitOkHttpClientProvider, PrettyGsonFactory.Companion.getInstance()));
    // Second client binding, for event traffic. It is built from the same interceptors and
    // configuration as the main client, but through ExtendedOkHttpClientFactory.
    this.provideRetrofitEeventOkHttpClientProvider = new ExtendedOkHttpClientFactory(provideInterceptorsProvider, providesAppConfigurationProvider);
    this.provideApAiRouterApiProvider = SingleCheck.provider(new AiRouterApiFactory(provideRetrofitEeventOkHttpClientProvider, PrettyGsonFactory.Companion.getInstance()));
    this.provideBaseOkHttpClientProvider = new BaseOkHttpClientFactory(provideInterceptorsProvider);
    // Unscoped HttpClient over the dispatchers and the base client. Only the account repository
    // binding reads it.
    this.httpClientProvider = new HttpClientFactory(provideCoroutineDispatchersProvider, provideBaseOkHttpClientProvider);
    // Mapper chain for interest preferences, which runs in two directions. For responses,
    // SourceBundleFactory gives a PreferenceResponseMapper, SourceFactory wraps it and
    // FetchHandlerFactory wraps that. For requests, RequestConnectorFactory gives a
    // PreferenceRequestMapper and DaoFactory wraps it. None is scoped, and all of them feed the
    // account repository binding.
    this.preferenceRequestResponseToInterestCategoryProvider = new SourceBundleFactory(BundleFactory.BundleFactoryHolder.instance);
    this.userPreferenceRequestResponseToInterestSettingsProvider = new SourceFactory(preferenceRequestResponseToInterestCategoryProvider);
    // The event request mapper takes the shared Gson instance plus a module holder, and it is
    // unscoped.
    this.playerEventToEventRequestProvider = new GsonRepositoryFactory(PrettyGsonFactory.Companion.getInstance(), ModuleFactory.ModuleFactoryHolder.instance);
    this.interestCategoryToPreferenceRequestResponseProvider = new RequestConnectorFactory(ModelFactory.ModelFactoryHolder.instance);
    this.interestSettingsToUserPreferenceRequestResponseProvider = new DaoFactory(interestCategoryToPreferenceRequestResponseProvider);
    this.postUserPreferenceResponseToInterestSettingsProvider = new FetchHandlerFactory(userPreferenceRequestResponseToInterestSettingsProvider);
    // One AccountRepository per component. It is built from three API bindings, the runner, the
    // HTTP client, the preference and event mappers, and an advertisement mapper.
    this.userRetrofitRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(providesAppConfigurationProvider, provideNorviniaV2ApiProvider, provideNorviniaApiProvider, provideApAiRouterApiProvider, retrofitRunnerProvider, httpClientProvider, CursorFactory.CursorFactoryHolder.instance, EmptyModelFactory.EmptyModelFactoryHolder.instance, userPreferenceRequestResponseToInterestSettingsProvider, playerEventToEventRequestProvider, interestSettingsToUserPreferenceRequestResponseProvider, postUserPreferenceResponseToInterestSettingsProvider, AdvertisementMapperFactory.InstanceHolder.INSTANCE));
    // SingleCheck AppContext over the Context. The device type binding below reads it.
    this.environmentCheckerProvider = SingleCheck.provider(new AppContextFactory(applicationContextProvider));
    // SingleCheck DeviceTypeProvider, one per component. The event, user and playlist code all
    // reach it through uiModeRequestSourceProvider.
    this.uiModeRequestSourceProvider = SingleCheck.provider(new DeviceTypeProviderFactory(applicationContextProvider, environmentCheckerProvider));
    // Shared so that the player type provider, the app visibility source and the floating player
    // manager all read the same ActivityTracker.
    this.topActivityProvider = DoubleCheck.provider(new ActivityTrackerFactory(applicationContextProvider));
    // The three event buses are scoped with DoubleCheck, so each bus is one object shared by every
    // view model and screen that takes it. A second component would have its own set.
    this.provideAppEventBusProvider = DoubleCheck.provider(ListenerListFactory.InstanceHolder.INSTANCE);
    this.providePlayRequestEventBusProvider = DoubleCheck.provider(EventQueueFactory.InstanceHolder.INSTANCE);
    this.provideRepositoryErrorEventBusProvider = DoubleCheck.provider(ActionQueueFactory.InstanceHolder.INSTANCE);
    // A third API binding on the main client, again SingleCheck.
    this.provideNorviniaSapiProvider = SingleCheck.provider(new StorageApiFactory(provideRetrofitOkHttpClientProvider, PrettyGsonFactory.Companion.getInstance()));
    // Section mapping chain. The item mapper needs AppConfiguration and an image mapper, the
    // section mapper wraps the item mapper, and the sections mapper wraps the section mapper. None
    // of them is scoped.
    this.itemResponseToSectionItemProvider = new ItemResponseToSectionItemFactory(providesAppConfigurationProvider, ImageResponseToSectionImageFactory.InstanceHolder.INSTANCE);
    this.sectionResponseToSectionProvider = new SectionResponseToSectionFactory(itemResponseToSectionItemProvider);
    this.sectionsResponseToSectionsProvider = new SectionsMapperFactory(sectionResponseToSectionProvider);
    this.sectionCacheProvider = DoubleCheck.provider(NamedListStoreFactory.InstanceHolder.INSTANCE);
    // Unscoped SectionRepository built from two APIs, the runner, both mappers, a release provider
    // and the shared section cache. Raw casts adapt the provider types.
    this.sectionRetrofitRepositoryProvider = new SectionRepositoryFactory(provideNorviniaApiProvider, provideNorviniaSapiProvider, retrofitRunnerProvider, sectionsResponseToSectionsProvider, itemResponseToSectionItemProvider, (Provider) ReleaseProviderFactory.InstanceHolder.INSTANCE, sectionCacheProvider);
    // SqlDriver is unscoped, but only DatabaseFactory on the next line reads it, and that binding
    // is DoubleCheck. So one driver and one AppDatabase exist per component, and the scoped
    // query objects below all sit on that one database.
    this.provideSqlDriverProvider = new AndroidDriverFactory(applicationContextProvider);
    this.provideDatabaseProvider = DoubleCheck.provider(new DatabaseFactory(provideSqlDriverProvider, SessionFactory.InstanceHolder.INSTANCE, PresenterFactory.InstanceHolder.INSTANCE));
    // These query objects are scoped, and all of them read the one AppDatabase. Play history and
    // playlist requests are set up here, and favorites and listened bursts follow below.
    this.providesPlayHistoryQueriesProvider = DoubleCheck.provider(new PlayHistoryQueriesFactory(provideDatabaseProvider));
    this.providesPlaylistRequestQueriesProvider = DoubleCheck.provider(new PlaylistQueriesFactory(provideDatabaseProvider));
    // Unscoped store over the two scoped query objects. A new repository per get() still writes
    // through the same queries.
    this.sqlPlayHistoryStoreProvider = new PlayHistoryRepositoryFactory(provideCoroutineDispatchersProvider, providesPlayHistoryQueriesProvider, providesPlaylistRequestQueriesProvider);
    // The experience mapper pairs a color parser with a helper. It and the repository below are
    // unscoped, so every get() builds a fresh chain.
    this.userExperienceResponseToExperienceProvider = new ConnectorFactory((Provider) ColorParserFactory.InstanceHolder.INSTANCE, HelperFactory.HelperFactoryHolder.instance);
    // Experience repository over the main API, the runner, the configuration, an HTML builder and
    // the mapper.
    this.experienceRetrofitRepositoryProvider = new ReportFactory(provideNorviniaApiProvider, retrofitRunnerProvider, providesAppConfigurationProvider, HtmlBuilderFactory.HtmlBuilderFactoryHolder.instance, userExperienceResponseToExperienceProvider);
    // LogExperienceUseCase is unscoped. Each get() makes a new one over a new
    // ExperienceRepositoryImpl, so the non-fatal exception logger on the next line gets its
    // own chain each time.
    this.postSdkErrorProvider = new CaptionBindingFactory(provideCoroutineDispatchersProvider, (Provider) experienceRetrofitRepositoryProvider);
    // ApiNonFatalExceptionLogger binding over the unscoped error-logging use case. The favorite
    // store binding and the burst mapper binding read it.
    this.apiNonFatalExceptionLoggerProvider = ApiNonFatalExceptionLogger_Factory.create(postSdkErrorProvider);
    this.providesFavoriteBurstQueriesProvider = DoubleCheck.provider(new FavoriteBurstQueriesFactory(provideDatabaseProvider));
    // Favorite store binding, built from the dispatchers, the exception logger and the scoped
    // favorite queries.
    this.sqlFavoriteBurstStoreProvider = new FavoriteBurstRepositoryFactory(provideCoroutineDispatchersProvider, (Provider) apiNonFatalExceptionLoggerProvider, providesFavoriteBurstQueriesProvider);
    this.providesListenedBurstQueriesProvider = DoubleCheck.provider(new ListenedBurstQueriesFactory(provideDatabaseProvider));
    // Listened store binding over the scoped listened-burst queries. Unlike the favorite store, it
    // takes no logger.
    this.sqlListenedBurstStoreProvider = new ListenedBurstRepositoryFactory(provideCoroutineDispatchersProvider, providesListenedBurstQueriesProvider);
    // Section observer binding. It combines the section repository with the play-history, favorite
    // and listened stores. Every input is unscoped, so each get() assembles new repositories over
    // the shared cache and query objects.
    this.observeSectionsProvider = new SessionBindingFactory(provideCoroutineDispatchersProvider, (Provider) sectionRetrofitRepositoryProvider, (Provider) sqlPlayHistoryStoreProvider, (Provider) sqlFavoriteBurstStoreProvider, (Provider) sqlListenedBurstStoreProvider);
    this.sectionToRoundedCarouselItemsProvider = new RoundedCarouselMapperFactory(RoundedItemMapperFactory.InstanceHolder.INSTANCE);
    this.sectionToHorizontalCarouselItemsProvider = new HorizontalCarouselMapperFactory(HorizontalItemMapperFactory.InstanceHolder.INSTANCE);
    // List-section mapping takes the grid, single and vertical item mappers plus the two carousel
    // mappers built just above, so those must exist first.
    this.sectionToListSectionProvider = new SectionFactoryFactory(GridItemMapperFactory.InstanceHolder.INSTANCE, SingleItemMapperFactory.InstanceHolder.INSTANCE, VerticalItemMapperFactory.InstanceHolder.INSTANCE, sectionToRoundedCarouselItemsProvider, sectionToHorizontalCarouselItemsProvider);
    // Placeholder for the floating player manager, which sits in a dependency cycle. The manager
    // needs the view-model factory (828). That factory's map holds FentaDexViewModel (806),
    // which needs the manager again. activityBasedPlayerTypeProvider on the next line reads it
    // too. The real binding is attached at the end of initialize2. A get() before then throws
    // IllegalStateException, so nothing in either initialize method may call get() on this
    // placeholder or on anything built from it.
    this.fentaDexManagerProvider = new DelegateFactory<>();
    this.activityBasedPlayerTypeProvider = ActivityBasedPlayerTypeProvider_Factory.create(topActivityProvider, fentaDexManagerProvider);
    // One LazyUuid per component. Every posted player event carries the id created here until
    // a new component is built.
    this.appSessionIdProvider = DoubleCheck.provider(new LazyUuidFactory(UuidProviderFactory.InstanceHolder.INSTANCE));
    // Unscoped visibility source over the shared ActivityTracker.
    this.activityBasedAppVisibilityProvider = new ForegroundStateProviderFactory(topActivityProvider);
    // Player event reporter binding with twelve inputs, among them the account repository, the
    // preferences store, the session id, the player type and visibility sources, and the device
    // type. It reaches the floating-player placeholder through the player type binding.
    this.postPlayerEventProvider = new PlayerBindingFactory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider, (Provider) userPreferencesImplProvider, providesAppConfigurationProvider, TimestampProviderFactory.InstanceHolder.INSTANCE, (Provider) activityBasedPlayerTypeProvider, (Provider) ScreenSizeProviderFactory.InstanceHolder.INSTANCE, appSessionIdProvider, (Provider) activityBasedAppVisibilityProvider, (Provider) uiModeRequestSourceProvider, (Provider) NorviniaPlayerSdkEventPayloadProvider_Factory.create(), EventCategoryMapperFactory.InstanceHolder.INSTANCE);
    // SDK event logger binding. It wraps the device type, a logger from ProviderFactory and the
    // event reporter. The feed, playlists, player, FentaDex, download and user-registration
    // bindings all take it.
    this.sdkEventLoggerProvider = new ComponentFactoryImpl((Provider) uiModeRequestSourceProvider, (Provider) ProviderFactory.InstanceHolder.INSTANCE, postPlayerEventProvider);
    // Play-history use case over the unscoped play-history store binding.
    this.addPlayHistoryItemProvider = new ListenerBindingFactory(provideCoroutineDispatchersProvider, (Provider) sqlPlayHistoryStoreProvider);
    this.urlOpenerProvider = new UrlOpenerFactory(applicationContextProvider);
    // The image cache is scoped while SettingsProvider on the next line is not. Every
    // repository instance therefore reads and writes the same cache.
    this.preferenceImageCacheProvider = DoubleCheck.provider(CoordinatorFactory.InstanceHolder.INSTANCE);
    // SettingsProvider binding, built from the runner, the storage API, a core service, the shared
    // image cache and the preferences store.
    this.appSettingsCachedRepositoryProvider = new SettingsProviderFactory(retrofitRunnerProvider, provideNorviniaSapiProvider, CoreServiceFactory.ServiceHolder.INSTANCE, preferenceImageCacheProvider, (Provider) userPreferencesImplProvider);
    this.getShareTextsProvider = new RouteBindingFactory(provideCoroutineDispatchersProvider, (Provider) appSettingsCachedRepositoryProvider);
    // Scroll event dispatcher over the SDK event logger binding.
    this.scrollEventLoggerProvider = new SectionDispatcherFactory(provideCoroutineDispatchersProvider, (Provider) sdkEventLoggerProvider);
    this.feedViewModelProvider = new ProviderHolder(provideCoroutineDispatchersProvider, provideAppEventBusProvider, providePlayRequestEventBusProvider, provideRepositoryErrorEventBusProvider, resourceProvider, observeSectionsProvider, sectionToListSectionProvider, (Provider) sdkEventLoggerProvider, addPlayHistoryItemProvider, urlOpenerProvider, getShareTextsProvider, scrollEventLoggerProvider, UuidProviderFactory.InstanceHolder.INSTANCE);
    // InstanceFactory fixes one feed view-model factory for the life of the component, so every
    // lookup through the assisted map yields this object.
    this.factoryProvider = InstanceFactory.<Object>create(new app.di.ViewModelFactory(feedViewModelProvider));
    this.updatableNavigationStackSizeProvider = DoubleCheck.provider(UpdatableNavigationStackSizeProvider_Factory.create());
    // SectionLoader binding over the section observer binding.
    this.getSectionProvider = new QueueBindingFactory(provideCoroutineDispatchersProvider, observeSectionsProvider);
    // Item mapping for playlists uses five item mappers directly, including the rounded and
    // horizontal item mappers that the carousel mappers wrap.
    this.sectionToSectionItemsProvider = new ComposedModuleFactory(GridItemMapperFactory.InstanceHolder.INSTANCE, SingleItemMapperFactory.InstanceHolder.INSTANCE, RoundedItemMapperFactory.InstanceHolder.INSTANCE, VerticalItemMapperFactory.InstanceHolder.INSTANCE, HorizontalItemMapperFactory.InstanceHolder.INSTANCE);
    this.playlistsViewModelProvider = new ViewModelDependencies(provideCoroutineDispatchersProvider, (Provider) updatableNavigationStackSizeProvider, providePlayRequestEventBusProvider, provideAppEventBusProvider, provideRepositoryErrorEventBusProvider, resourceProvider, getSectionProvider, sectionToSectionItemsProvider, urlOpenerProvider, (Provider) sdkEventLoggerProvider, getShareTextsProvider, addPlayHistoryItemProvider, UuidProviderFactory.InstanceHolder.INSTANCE);
    // One BoundViewModelFactory, fixed for the component and keyed under PlaylistsViewModel below.
    this.factoryProvider2 = InstanceFactory.<Object>create(new BoundViewModelFactory(playlistsViewModelProvider));
    // MapFactory builds a fresh Map on each get() by reading each entry's provider. Since both
    // entries come from InstanceFactory, every such map holds the same two factory objects. The
    // size hint 2 matches the two puts.
    this.mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider = MapFactory.<Class<? extends ViewModel>, ViewModelCreator<? extends ViewModel>>builder(2).put(HomeFeedViewModel.class, (Provider) factoryProvider).put(PlaylistsViewModel.class, (Provider) factoryProvider2).build();
    // Unscoped. It needs only the dispatchers, and each request builds a new MiniPlayerViewModel.
    this.miniPlayerViewModelProvider = MiniPlayerViewModel_Factory.create(provideCoroutineDispatchersProvider);
    // One AnalyticsCollector per component. The ExoPlayer binding and every
    // PlaybackTracker.TrackerFactory take this same collector, whether a provider or a helper
    // builds the factory.
    this.provideAnalyticsCollectorProvider = DoubleCheck.provider(AnalyticsCollectorFactory.InstanceHolder.INSTANCE);
    // One ExoDatabaseProvider per component, used by the download cache and the download manager.
    this.provideExoPlayerDatabaseProvider = DoubleCheck.provider(new DatabaseProviderFactory(applicationContextProvider));
    // One download Cache per component, built over that database. The media source factory, the
    // download manager and the cache cleaner all take this same Cache.
    this.provideDownloadCacheProvider = DoubleCheck.provider(new CacheFactory(applicationContextProvider, provideExoPlayerDatabaseProvider));
    // Placeholder for PlaybackController, which closes a second cycle. The ExoPlayer (780) needs the
    // media source factory (779). That needs the ad URI resolver (776), which needs
    // PlaybackController. PlaybackController's own binding (804) needs the media player (802), which needs
    // the ExoPlayer. The advertisement manager, the ad URI resolver and several view models
    // capture this placeholder before its delegate is set in initialize2.
    this.burstExoPlayerProvider = new DelegateFactory<>();
    // Ad event use case over the account repository and the player event reporter binding.
    this.postAdvertisementEventProvider = new LoaderBindingFactory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider, postPlayerEventProvider);
    // Created empty because of a loop. The ExoPlayer needs the media source factory, which needs
    // the ad URI resolver, then the ad URL use case, the advertisement manager and finally the
    // message setter, and the message setter needs the ExoPlayer. This placeholder lets the setter
    // be built first.
    this.provideExoPlayerProvider = new DelegateFactory<>();
    // Message setter over the ExoPlayer placeholder.
    this.exoPlayerMessageSetterProvider = new PlaybackControllerFactory(provideCoroutineDispatchersProvider, provideExoPlayerProvider);
    // Advertisement manager, built from the dispatchers, the PlaybackController placeholder, the
    // ad event use case and the message setter.
    this.advertisementManagerProvider = new PlayerFactory(provideCoroutineDispatchersProvider, (Provider) burstExoPlayerProvider, postAdvertisementEventProvider, exoPlayerMessageSetterProvider);
    // Ad URL use case over the account repository and the advertisement manager.
    this.getAdvertisementUrlProvider = new ResolverBindingFactory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider, (Provider) advertisementManagerProvider);
    // Ad URI resolver over the PlaybackController placeholder and the ad URL use case.
    this.adUriResolverProvider = new ServiceBinderFactory((Provider) burstExoPlayerProvider, getAdvertisementUrlProvider);
    // Download-only interceptor, built by app.api.ClientFactory from an event session holder.
    this.downloadOnlyInterceptorProvider = new app.api.ClientFactory(EventSessionFactory.InstanceHolder.INSTANCE);
    // The download client pairs that single interceptor with the AppConfiguration binding.
    this.provideDownloadOnlyOkHttpClientProvider = new OkHttpClientFactory(downloadOnlyInterceptorProvider, providesAppConfigurationProvider);
    // Unscoped media source factory binding. It gets the same Cache object and the same download
    // client as the download manager.
    this.provideMediaSourceFactoryProvider = new MediaSourceFactoryProvider(applicationContextProvider, provideDownloadCacheProvider, adUriResolverProvider, provideDownloadOnlyOkHttpClientProvider);
    // Attaching the delegate closes the ExoPlayer loop, and from then on the placeholder returns
    // one DoubleCheck-cached ExoPlayer. setDelegate throws IllegalStateException if the
    // placeholder already has a delegate, so this must happen exactly once.
    DelegateFactory.setDelegate(provideExoPlayerProvider, DoubleCheck.provider(new ExoPlayerModuleFactory(applicationContextProvider, provideAnalyticsCollectorProvider, provideMediaSourceFactoryProvider)));
    // Unscoped PlayerEventFlow binding over the ExoPlayer placeholder. Readers get separate flows
    // over one player.
    this.playerEventFlowProvider = new ControllerWiringFactory(provideExoPlayerProvider, provideCoroutineDispatchersProvider);
    // This provider feeds PlaybackController (804). MusicService receives a separately built
    // PlaybackTracker.TrackerFactory from listenedMediaObserverFactory() instead.
    this.factoryProvider3 = new AnalyticsFactory(provideCoroutineDispatchersProvider, playerEventFlowProvider, provideAnalyticsCollectorProvider);
  }

  /**
   * Second wiring pass. It reads many fields set by initialize and closes the PlaybackController
   * and floating-player placeholders, so it must run after initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Context applicationContextParam) {
    // Voice search client over the dispatchers, the configuration, Gson and the main client.
    this.voiceSearchEndpointProvider = new app.di.core.network.ClientFactory(provideCoroutineDispatchersProvider, providesAppConfigurationProvider, PrettyGsonFactory.Companion.getInstance(), provideRetrofitOkHttpClientProvider);
    this.introSharedPreferencesProvider = new PreferencesStoreFactory(provideAppPreferencesProvider);
    // URL builder for streams over the intro flags store and the preferences store.
    this.streamUrlCreatorProvider = new PromoteUrlBuilderFactory((Provider) introSharedPreferencesProvider, (Provider) userPreferencesImplProvider);
    // Burst mapper with five inputs. Through the exception logger and the settings binding it
    // reaches two unscoped repository chains.
    this.burstResponseToBurstProvider = new BurstMapperFactory(SourceMapperFactory.InstanceHolder.INSTANCE, (Provider) apiNonFatalExceptionLoggerProvider, (Provider) appSettingsCachedRepositoryProvider, streamUrlCreatorProvider, providesAppConfigurationProvider);
    // The search result mapper wraps the burst mapper.
    this.topStoryResponseToPlaylistProvider = new SearchResultMapperFactory(burstResponseToBurstProvider);
    // One playlist repository per component. FavoriteBurstCombiner, PlaylistUseCase and BurstLookupUseCase
    // share it even though they are built fresh.
    this.playlistRetrofitRepositoryProvider = DoubleCheck.provider(new NetworkFactory(provideNorviniaV2ApiProvider, voiceSearchEndpointProvider, retrofitRunnerProvider, topStoryResponseToPlaylistProvider, QueryIdMapperFactory.InstanceHolder.INSTANCE));
    // FavoriteBurstCombiner binding over the shared playlist repository and the favorite store.
    this.observePlaylistProvider = new ControlBindingFactory(provideCoroutineDispatchersProvider, playlistRetrofitRepositoryProvider, (Provider) sqlFavoriteBurstStoreProvider);
    this.burstToMediaItemProvider = new PlaylistFactory(resourceProvider);
    // MediaItemMapper binding over the Context, the dispatchers and the configuration. The
    // MediaItemLoader binding on the next line wraps it.
    this.mediaItemToMediaMetadataCompatProvider = new DownloadTrackerFactory(applicationContextProvider, provideCoroutineDispatchersProvider, providesAppConfigurationProvider);
    this.mediaItemToExoPlayerMediaItemMapperProvider = new PlaybackTrackerFactory(mediaItemToMediaMetadataCompatProvider);
    // Shared image downloader. PlaybackController and every NotificationBuilder made for MusicService
    // use the same instance.
    this.imageDownloaderProvider = DoubleCheck.provider(new ComponentFactory(applicationContextProvider, provideCoroutineDispatchersProvider, providesAppConfigurationProvider));
    // One DownloadManager per component, built over the same database provider, cache and download
    // client used elsewhere here.
    this.provideDownloadManagerProvider = DoubleCheck.provider(new DownloadManagerFactory(applicationContextProvider, provideExoPlayerDatabaseProvider, provideDownloadCacheProvider, provideDownloadOnlyOkHttpClientProvider));
    // The download tracker is scoped and sits on that one DownloadManager. MusicDownloadService
    // and the downloader share both objects.
    this.downloadTrackerProvider = DoubleCheck.provider(new DownloadStoreFactory(provideDownloadManagerProvider));
    // Unscoped cache cleaner over the shared cache.
    this.burstCacheCleanerProvider = new CacheStoreFactory(provideDownloadCacheProvider);
    // Downloader binding, built from the Context, the SDK event logger, the shared download
    // tracker and the cache cleaner.
    this.burstDownloaderProvider = new MediaSourceFactory2(applicationContextProvider, (Provider) sdkEventLoggerProvider, downloadTrackerProvider, burstCacheCleanerProvider);
    // One PlaybackQueueController per component. It is shared by PlaybackController and by every
    // MediaSessionPreparer made for MusicService.
    this.mediaPlayerProvider = DoubleCheck.provider(new MediaPlayerFactory(provideExoPlayerProvider, burstDownloaderProvider, (Provider) sdkEventLoggerProvider, mediaSessionConnectionProvider));
    // Unscoped PlaybackStateViewModel binding over the event flow and the message setter. The
    // PlaybackController binding is its only reader.
    this.adStateProvider = new ServiceViewFactory(provideCoroutineDispatchersProvider, playerEventFlowProvider, exoPlayerMessageSetterProvider);
    // Closes the cycle opened at 770. DoubleCheck gives one PlaybackController per component.
    // NorviniaDependencies and MusicService receive this same object, as do the view models
    // built from the placeholder.
    DelegateFactory.setDelegate(burstExoPlayerProvider, DoubleCheck.provider(new PlayerServiceFactory(provideCoroutineDispatchersProvider, playerEventFlowProvider, factoryProvider3, observePlaylistProvider, burstToMediaItemProvider, mediaItemToExoPlayerMediaItemMapperProvider, imageDownloaderProvider, mediaPlayerProvider, adStateProvider)));
    // Unscoped Vibrator2 binding over the Context.
    this.vibratorProvider = new ContextBoundFactory(applicationContextProvider);
    // The FentaDexViewModel binding reads two placeholders. The PlaybackController one is attached
    // just above, and the floating-player one is attached at the end of this pass.
    this.fentaDexViewModelProvider = new ControllerFactory(provideCoroutineDispatchersProvider, (Provider) burstExoPlayerProvider, resourceProvider, vibratorProvider, (Provider) fentaDexManagerProvider, urlOpenerProvider, (Provider) sdkEventLoggerProvider);
    // ShareItemFactory binding over the resource provider.
    this.shareTextsToShareMenuItemProvider = new app.player.viewmodel.ViewModelFactory(resourceProvider);
    // User registration chain. registerUser wraps the account repository, a UUID provider, the
    // preferences, the device type and the event logger. getUser wraps it with the preferences
    // store. The add and delete keyword bindings take getUser and the account repository, and
    // toggleKeyword combines add and delete. Every link is unscoped.
    this.registerUserProvider = new TrackBindingFactory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider, UuidProviderFactory.InstanceHolder.INSTANCE, (Provider) userPreferencesImplProvider, (Provider) uiModeRequestSourceProvider, (Provider) sdkEventLoggerProvider);
    this.getUserProvider = new UserRegistrationLoaderFactory(provideCoroutineDispatchersProvider, (Provider) userPreferencesImplProvider, registerUserProvider);
    this.addKeywordProvider = new ChannelBindingFactory(provideCoroutineDispatchersProvider, getUserProvider, (Provider) userRetrofitRepositoryProvider);
    this.deleteKeywordProvider = new ScannerBindingFactory(provideCoroutineDispatchersProvider, getUserProvider, (Provider) userRetrofitRepositoryProvider);
    this.toggleKeywordProvider = new ViewBindingFactory(provideCoroutineDispatchersProvider, addKeywordProvider, deleteKeywordProvider);
    // The add and delete favorite bindings both sit on the favorite store binding.
    this.addFavoriteBurstProvider = new ServiceBindingFactory(provideCoroutineDispatchersProvider, (Provider) sqlFavoriteBurstStoreProvider);
    this.deleteFavoriteBurstProvider = new ProfileBindingFactory(provideCoroutineDispatchersProvider, (Provider) sqlFavoriteBurstStoreProvider);
    // Keyword observer over the account repository.
    this.observeSelectedKeywordsProvider = new ReporterBindingFactory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider);
    // One share-URL store per component, shared by every BurstShareUrlProvider.
    this.burstShareUrlCacheProvider = DoubleCheck.provider(SettingsStoreFactory.InstanceHolder.INSTANCE);
    // BurstShareUrlProvider over the V2 API, the runner, that store and a shortener response
    // mapper. The share URL use case below wraps it.
    this.burstUrlRetrofitRepositoryProvider = new BurstShareUrlProviderFactory(provideNorviniaV2ApiProvider, retrofitRunnerProvider, burstShareUrlCacheProvider, ShortenerResponseMapperFactory.InstanceHolder.INSTANCE);
    this.getShareUrlProvider = new ScheduleBindingFactory(provideCoroutineDispatchersProvider, (Provider) burstUrlRetrofitRepositoryProvider);
    // One configuration object per component. NorviniaDependencies receives it as the
    // configuration setter (910) and PlayerViewModel receives it here, so values set through the
    // former are visible to every player view model.
    this.updatablePlayerConfigurationProvider = DoubleCheck.provider(ThemeColorStoreFactory.InstanceHolder.INSTANCE);
    this.playerViewModelProvider = new PlayerViewModelFactory(provideCoroutineDispatchersProvider, providePlayRequestEventBusProvider, provideAppEventBusProvider, resourceProvider, (Provider) burstExoPlayerProvider, getShareTextsProvider, shareTextsToShareMenuItemProvider, (Provider) sdkEventLoggerProvider, urlOpenerProvider, toggleKeywordProvider, (Provider) userPreferencesImplProvider, addFavoriteBurstProvider, deleteFavoriteBurstProvider, observeSelectedKeywordsProvider, getShareUrlProvider, (Provider) updatablePlayerConfigurationProvider);
    this.playerContainerViewModelProvider = new PlayerStateViewModelFactory(provideCoroutineDispatchersProvider, (Provider) burstExoPlayerProvider);
    // MapProviderFactory returns a map of providers, so no view model is built until its
    // provider's get() is called. The five keys are ProgressViewModel, MiniPlayerViewModel,
    // FentaDexViewModel, FullPlayerViewModel and PlayerStateViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(ProgressViewModel.class, (Provider) ProgressViewModelFactory.InstanceHolder.INSTANCE)
        .put(MiniPlayerViewModel.class, (Provider) miniPlayerViewModelProvider)
        .put(FentaDexViewModel.class, (Provider) fentaDexViewModelProvider)
        .put(FullPlayerViewModel.class, (Provider) playerViewModelProvider)
        .put(PlayerStateViewModel.class, (Provider) playerContainerViewModelProvider).build();
    // Unscoped: each get() makes a new app.di.modules.ViewModelFactory over the same two maps.
    // Every activity or fragment that asks gets its own factory.
    this.injectingSavedStateViewModelFactoryProvider = new ViewModelMapFactory(mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider, mapOfClassOfAndProviderOfViewModelProvider);
    // This delegate must come after the view-model factory binding it wraps, and it is the last
    // placeholder attached. DoubleCheck keeps one floating-player manager, which the player type
    // binding, FentaDexViewModel and NorviniaDependencies all receive.
    DelegateFactory.setDelegate(fentaDexManagerProvider, DoubleCheck.provider(new PlaybackFactory(provideCoroutineDispatchersProvider, topActivityProvider, injectingSavedStateViewModelFactoryProvider)));
    // One notification controller per component, shared by NorviniaDependencies and
    // MusicService.
    this.playbackNotificationControllerProvider = DoubleCheck.provider(PlaybackStateFactory.InstanceHolder.INSTANCE);
  }

  /**
   * Stores the Context first, then runs both passes. Reversing the passes would give initialize2
   * unset, null fields to build on. Factory.create is the only caller.
   */
  private DaggerAppComponent(Context applicationContextParam) {
    this.applicationContext = applicationContextParam;
    initialize(applicationContextParam);
    initialize2(applicationContextParam);
  }

  /**
   * The private helpers from here on build their object with new on every call. Only the parts
   * taken through a scoped provider's get() are shared, so two calls give two distinct graphs.
   * Example: two sdkEventLogger() calls give two loggers and two PlayerEventReporter objects, but one
   * shared user repository.
   */
  private ForegroundStateProvider activityBasedAppVisibilityProvider() {
    return new ForegroundStateProvider(topActivityProvider.get());
  }

  /**
   * This calls fentaDexManagerProvider.get(). It and every helper that reaches it may only
   * run after initialize2 has set that delegate. That includes postPlayerEvent(),
   * sdkEventLogger(), registerUser(), getUser(), getPlaylist(), burstSource() and
   * injectNorviniaDependencies().
   */
  private ActivityBasedPlayerTypeProvider activityBasedPlayerTypeProvider() {
    return new ActivityBasedPlayerTypeProvider(topActivityProvider.get(), fentaDexManagerProvider.get());
  }

  /**
   * The logger wraps a new LogExperienceUseCase, which gets a new ExperienceRepositoryImpl, so
   * each call builds three new objects over the shared API and runner.
   */
  private ApiNonFatalExceptionLogger apiNonFatalExceptionLogger() {
    return new ApiNonFatalExceptionLogger(postSdkError());
  }

  /**
   * Calls the AppConfigurationModule methods directly rather than through
   * providesAppConfigurationProvider. Nothing caches the result, so each helper that calls this
   * runs the module method again.
   */
  private AppConfiguration appConfiguration() {
    return AppConfigurationModule_ProvidesAppConfigurationFactory.providesAppConfiguration(applicationContext, AppConfigurationModule_ProvideAppBuildConfigFactory.provideAppBuildConfig());
  }

  /**
   * Builds a MediaBrowserRepository from thirteen parts. The dispatchers and the
   * MediaSessionConnection are shared. The playlist use case, the mappers, the SDK logger, the
   * lookup, section and registration use cases, and a UuidProvider are all built per call.
   * MusicService injection calls this twice, once directly and once through the preparer.
   */
  private MediaBrowserRepository burstSource() {
    return new MediaBrowserRepository(appConfiguration(), provideCoroutineDispatchersProvider.get(), getPlaylist(), burstToMediaItem(), mediaItemToMediaMetadataCompat(), sdkEventLogger(), mediaSessionConnectionProvider.get(), notifyPlayedUri(), topMenuCategoryToMediaItem(), new UuidProvider(), getSections(), registerUser(), sectionToMediaItem());
  }

  private PlayableItemMapper burstToMediaItem() {
    return new PlayableItemMapper(resourceProvider.get());
  }

  /**
   * Gets its own ColorParser on each call. Only injectNorviniaDependencies calls it.
   */
  private ConfigurationToExperienceMapper configurationToExperienceMapper() {
    return new ConfigurationToExperienceMapper(new ColorParser());
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call from a freshly built class map and an
   * empty string-keyed map, so every lookup goes through the class-keyed entries. Each caller
   * holds its own injector instance.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Experience repository helper, with the shared API and runner plus a fresh configuration,
   * HtmlBuilder and mapper.
   */
  private ExperienceRepositoryImpl experienceRetrofitRepository() {
    return new ExperienceRepositoryImpl(provideNorviniaApiProvider.get(), retrofitRunnerProvider.get(), appConfiguration(), new HtmlBuilder(), userExperienceResponseToExperience());
  }

  /**
   * Public entry point. Callers call create(context) on the returned Factory to build the
   * component.
   */
  public static AppComponent.Factory factory() {
    return new DaggerAppComponent.Factory();
  }

  /**
   * GetExperienceUseCase over a new experience repository. Only NorviniaDependencies receives it.
   */
  private GetExperienceUseCase getExperience() {
    return new GetExperienceUseCase(provideCoroutineDispatchersProvider.get(), experienceRetrofitRepository());
  }

  /**
   * Location check use case. Each call gets a fresh ShareUrlExpiryPolicy with its own
   * LocationCache object, plus a new DefaultStackController.
   */
  private CheckLocationUseCase getLocation() {
    return new CheckLocationUseCase(provideCoroutineDispatchersProvider.get(), locationCachedRepository(), new DefaultStackController());
  }

  /**
   * Playlist use case with eight parts. The playlist repository and the device type are shared.
   * The user lookup, location check, listened and favorite stores, and SDK logger are newly built.
   * Both MediaItemsPreparer and MediaBrowserRepository call this, so each gets its own copy.
   */
  private PlaylistUseCase getPlaylist() {
    return new PlaylistUseCase(provideCoroutineDispatchersProvider.get(), getUserForPlaylist(), getLocation(), uiModeRequestSourceProvider.get(), playlistRetrofitRepositoryProvider.get(), sqlListenedBurstStore(), sqlFavoriteBurstStore(), sdkEventLogger());
  }

  /**
   * Wraps a new section observer from observeSections().
   */
  private ObserveSectionsUseCase getSections() {
    return new ObserveSectionsUseCase(provideCoroutineDispatchersProvider.get(), observeSections());
  }

  /**
   * UserRegistrationLoader wraps the preferences store and a new registration use case.
   * getUserForPlaylist, notifyPlayedUri and refreshInterestSettings each call this, so each gets
   * its own loader.
   */
  private UserRegistrationLoader getUser() {
    return new UserRegistrationLoader(provideCoroutineDispatchersProvider.get(), userPreferencesImplProvider.get(), registerUser());
  }

  /**
   * Wraps a fresh getUser() together with the preferences store and the device type.
   */
  private ExperienceRequestUseCase getUserForPlaylist() {
    return new ExperienceRequestUseCase(provideCoroutineDispatchersProvider.get(), getUser(), userPreferencesImplProvider.get(), uiModeRequestSourceProvider.get());
  }

  /**
   * Fills eleven members of a NorviniaDependencies. The MediaSessionConnection,
   * PlaybackController, dispatchers, configuration store, floating-player manager and notification
   * controller come from scoped providers and are the component-wide instances. The injector,
   * experience use case, preparer, mapper and profile use case are built new for this call.
   */
  private NorviniaDependencies injectNorviniaDependencies(NorviniaDependencies instance) {
    NorviniaDependencies_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
    NorviniaDependencies_MembersInjector.injectMediaSessionConnection(instance, mediaSessionConnectionProvider.get());
    NorviniaDependencies_MembersInjector.injectGetExperience(instance, getExperience());
    NorviniaDependencies_MembersInjector.injectMediaItemsPreparer(instance, mediaItemsPreparer());
    NorviniaDependencies_MembersInjector.injectBurstPlayer(instance, burstExoPlayerProvider.get());
    NorviniaDependencies_MembersInjector.injectAppDispatchers(instance, provideCoroutineDispatchersProvider.get());
    NorviniaDependencies_MembersInjector.injectColorValueConsumer(instance, updatablePlayerConfigurationProvider.get());
    NorviniaDependencies_MembersInjector.injectFentaDexManager(instance, fentaDexManagerProvider.get());
    NorviniaDependencies_MembersInjector.injectConfigurationToExperienceMapper(instance, configurationToExperienceMapper());
    NorviniaDependencies_MembersInjector.injectRefreshInterestSettings(instance, refreshInterestSettings());
    NorviniaDependencies_MembersInjector.injectPlaybackNotificationController(instance, playbackNotificationControllerProvider.get());
    return instance;
  }

  /**
   * Section item mapper helper with a fresh AppConfiguration and a fresh image mapper.
   */
  private ItemResponseToSectionItem itemResponseToSectionItem() {
    return new ItemResponseToSectionItem(appConfiguration(), new ImageResponseToSectionImage());
  }

  /**
   * TrackerFactory for MusicService. It uses the shared dispatchers and analytics collector, plus
   * a PlayerEventFlow made just for it over the shared ExoPlayer.
   */
  private PlaybackTracker.TrackerFactory listenedMediaObserverFactory() {
    return new PlaybackTracker.TrackerFactory(provideCoroutineDispatchersProvider.get(), playerEventFlow(), provideAnalyticsCollectorProvider.get());
  }

  /**
   * ShareUrlExpiryPolicy over a new LocationCache and the shared preferences store. getLocation()
   * is its one caller.
   */
  private ShareUrlExpiryPolicy locationCachedRepository() {
    return new ShareUrlExpiryPolicy(new LocationCache(), userPreferencesImplProvider.get());
  }

  /**
   * Lists the ten classes dagger.android can inject through this component, each mapped to its
   * factory provider. Guava's builder throws IllegalArgumentException at build() if a class is put
   * twice. The expected size of 10 matches the ten puts.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10)
        .put(MusicDownloadService.class, (Provider) musicDownloadServiceSubcomponentFactoryProvider)
        .put(MusicService.class, (Provider) musicServiceSubcomponentFactoryProvider)
        .put(PlayerFragment.class, (Provider) playerFragmentSubcomponentFactoryProvider)
        .put(FullPlayerFragment.class, (Provider) fullPlayerFragmentSubcomponentFactoryProvider)
        .put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
        .put(FeedFragment.class, (Provider) feedFragmentSubcomponentFactoryProvider)
        .put(PlaylistListFragment.class, (Provider) playlistsFragmentSubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider)
        .put(MiniPlayer.class, (Provider) miniPlayerSubcomponentFactoryProvider).build();
  }

  /**
   * Metadata mapper helper. It uses the stored Context rather than a provider.
   */
  private MediaItemMapper mediaItemToMediaMetadataCompat() {
    return new MediaItemMapper(applicationContext, provideCoroutineDispatchersProvider.get(), appConfiguration());
  }

  /**
   * Gets its own PlaylistUseCase graph and its own UuidProvider, separate from those inside any
   * MediaBrowserRepository.
   */
  private MediaItemsPreparer mediaItemsPreparer() {
    return new MediaItemsPreparer(getPlaylist(), new UuidProvider());
  }

  /**
   * BurstLookupUseCase over a new getUser() chain plus the shared account and playlist
   * repositories.
   */
  private BurstLookupUseCase notifyPlayedUri() {
    return new BurstLookupUseCase(provideCoroutineDispatchersProvider.get(), getUser(), userRetrofitRepositoryProvider.get(), playlistRetrofitRepositoryProvider.get());
  }

  /**
   * Helper twin of the section observer binding. It builds a new SectionRepository and three new
   * stores, all over the shared section cache and the scoped query objects.
   */
  private SectionObserver observeSections() {
    return new SectionObserver(provideCoroutineDispatchersProvider.get(), sectionRetrofitRepository(), sqlPlayHistoryStore(), sqlFavoriteBurstStore(), sqlListenedBurstStore());
  }

  /**
   * A new PlayerEventFlow on each call, over the one scoped ExoPlayer. MusicService and its
   * tracker factory each hold a different flow.
   */
  private PlayerEventFlow playerEventFlow() {
    return new PlayerEventFlow(provideExoPlayerProvider.get(), provideCoroutineDispatchersProvider.get());
  }

  /**
   * Builds a reporter by hand from twelve parts. The session id from appSessionIdProvider is the
   * shared one, while the timestamp, screen size, payload and category helpers are new. The
   * activityBasedPlayerTypeProvider() call inside it resolves the floating-player placeholder.
   */
  private PlayerEventReporter postPlayerEvent() {
    return new PlayerEventReporter(provideCoroutineDispatchersProvider.get(), userRetrofitRepositoryProvider.get(), userPreferencesImplProvider.get(), appConfiguration(), new TimestampProvider(), activityBasedPlayerTypeProvider(), new ScreenSizeProvider(), appSessionIdProvider.get(), activityBasedAppVisibilityProvider(), uiModeRequestSourceProvider.get(), new NorviniaPlayerSdkEventPayloadProvider(), new EventCategoryMapper());
  }

  /**
   * LogExperienceUseCase over a new ExperienceRepositoryImpl.
   */
  private LogExperienceUseCase postSdkError() {
    return new LogExperienceUseCase(provideCoroutineDispatchersProvider.get(), experienceRetrofitRepository());
  }

  /**
   * Profile refresh use case over a fresh getUser() and the shared account repository. Only
   * NorviniaDependencies receives it.
   */
  private LoadUserProfileUseCase refreshInterestSettings() {
    return new LoadUserProfileUseCase(provideCoroutineDispatchersProvider.get(), getUser(), userRetrofitRepositoryProvider.get());
  }

  /**
   * Registration use case. The account repository, preferences and device type are shared; the
   * UuidProvider and the SDK logger are new on each call.
   */
  private UserCategoryUseCase registerUser() {
    return new UserCategoryUseCase(provideCoroutineDispatchersProvider.get(), userRetrofitRepositoryProvider.get(), new UuidProvider(), userPreferencesImplProvider.get(), uiModeRequestSourceProvider.get(), sdkEventLogger());
  }

  /**
   * SDK logger built from the shared device type, a new NoOpFirebaseLogger and a new reporter.
   * registerUser() calls this and getUser() calls registerUser(), so every user lookup chain
   * carries its own logger and reporter.
   */
  private PlayerEventPublisher sdkEventLogger() {
    return new PlayerEventPublisher(uiModeRequestSourceProvider.get(), new NoOpFirebaseLogger(), postPlayerEvent());
  }

  private SectionResponseToSection sectionResponseToSection() {
    return new SectionResponseToSection(itemResponseToSectionItem());
  }

  /**
   * Built from the same parts as the SectionRepository binding, but directly. The shared section
   * cache and APIs are what tie the copies together.
   */
  private SectionRepository sectionRetrofitRepository() {
    return new SectionRepository(provideNorviniaApiProvider.get(), provideNorviniaSapiProvider.get(), retrofitRunnerProvider.get(), sectionsResponseToSections(), itemResponseToSectionItem(), new ReleaseProvider(), sectionCacheProvider.get());
  }

  /**
   * PlaylistProvider helper. It uses the Context field, a fresh configuration and exception
   * logger, and the shared device type and AppContext.
   */
  private PlaylistProvider sectionToMediaItem() {
    return new PlaylistProvider(applicationContext, provideCoroutineDispatchersProvider.get(), appConfiguration(), apiNonFatalExceptionLogger(), uiModeRequestSourceProvider.get(), environmentCheckerProvider.get());
  }

  private SectionsMapper sectionsResponseToSections() {
    return new SectionsMapper(sectionResponseToSection());
  }

  /**
   * Favorite store helper. It has a new exception logger, with that logger's own new use case and
   * repository, over the scoped favorite queries.
   */
  private FavoriteBurstRepositoryImpl sqlFavoriteBurstStore() {
    return new FavoriteBurstRepositoryImpl(provideCoroutineDispatchersProvider.get(), apiNonFatalExceptionLogger(), providesFavoriteBurstQueriesProvider.get());
  }

  /**
   * Listened store helper, where only the queries are shared. getPlaylist, observeSections and the
   * MusicService addListenedBurst call it.
   */
  private ListenedBurstRepositoryImpl sqlListenedBurstStore() {
    return new ListenedBurstRepositoryImpl(provideCoroutineDispatchersProvider.get(), providesListenedBurstQueriesProvider.get());
  }

  /**
   * Play-history store over the two scoped query objects.
   */
  private PlayHistoryRepository sqlPlayHistoryStore() {
    return new PlayHistoryRepository(provideCoroutineDispatchersProvider.get(), providesPlayHistoryQueriesProvider.get(), providesPlaylistRequestQueriesProvider.get());
  }

  private BrowsableItemMapper topMenuCategoryToMediaItem() {
    return new BrowsableItemMapper(resourceProvider.get());
  }

  /**
   * Experience mapper helper, with a new ColorParser and a new Helper on each call.
   */
  private PlayerExperienceMapper userExperienceResponseToExperience() {
    return new PlayerExperienceMapper(new ColorParser(), new Helper());
  }

  /**
   * Public entry that fills a NorviniaDependencies. The component is always fully wired by the
   * time Factory.create returns it.
   */
  @Override
  public void inject(NorviniaDependencies arg0) {
    injectNorviniaDependencies(arg0);
  }

  /**
   * Subcomponent for MiniPlayer. It holds no state of its own and reads the parent component's
   * fields directly.
   */
  public final class MiniPlayerSubcomponentImpl implements SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent {
    private MiniPlayerSubcomponentImpl(MiniPlayer arg0) {
    }

    private MiniPlayer injectMiniPlayer(MiniPlayer instance) {
      // The component-wide SectionBase bus, the same object the activities and view models hold.
      MiniPlayer_MembersInjector.injectNavigationEventBus(instance, provideAppEventBusProvider.get());
      // DoubleCheck.lazy waits to create the view-model factory until MiniPlayer first asks for
      // it, then keeps that one.
      MiniPlayer_MembersInjector.injectFactory(instance, DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider));
      return instance;
    }

    @Override
    public void inject(MiniPlayer arg0) {
      injectMiniPlayer(arg0);
    }
  }

  /**
   * Reached through the unscoped provider in the injector map, so each dispatch gets a new
   * factory.
   */
  public final class MiniPlayerSubcomponentFactory implements SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory {
    private MiniPlayerSubcomponentFactory() {
    }

    @Override
    public SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent create(MiniPlayer arg0) {
      // Preconditions.checkNotNull throws NullPointerException for a null MiniPlayer, so no
      // subcomponent is made for null.
      Preconditions.checkNotNull(arg0);
      return new MiniPlayerSubcomponentImpl(arg0);
    }
  }

  /**
   * PlayerActivity subcomponent. It sets the injector and lazy factory fields directly and the
   * navigation bus through PlayerActivity_MembersInjector. It takes neither the play-request bus
   * nor the error bus.
   */
  public final class PlayerActivitySubcomponentImpl implements SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent {
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      PlayerActivity_MembersInjector.injectNavigationEventBus(instance, provideAppEventBusProvider.get());
      return instance;
    }

    private PlayerActivitySubcomponentImpl(PlayerActivity arg0) {
    }

    @Override
    public void inject(PlayerActivity arg0) {
      injectPlayerActivity(arg0);
    }
  }

  public final class PlayerActivitySubcomponentFactory implements SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory {
    private PlayerActivitySubcomponentFactory() {
    }

    @Override
    public SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent create(PlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PlayerActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * HomeActivity subcomponent. It is the only subcomponent with bindings of its own, created in
   * its initialize when the subcomponent is made.
   */
  public final class HomeActivitySubcomponentImpl implements HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent {
    private Provider<FragmentNavigator> appNavigatorProvider;

    private Provider<HomeActivity> arg0Provider;

    private Provider<HomeNavigationController> homeNavigationControllerProvider;

    /**
     * Binds this HomeActivity so FragmentNavigator is built over the activity being injected.
     */
    private void initialize(final HomeActivity arg0) {
      this.arg0Provider = InstanceFactory.create(arg0);
      this.appNavigatorProvider = new FragmentHostFactory((Provider) arg0Provider);
      // Scoped per subcomponent, so there is one HomeNavigationController for this HomeActivity.
      // It shares the component-wide stack-size provider with every other HomeActivity and with
      // the playlists view model.
      this.homeNavigationControllerProvider = DoubleCheck.provider(HomeNavigationController_Factory.create((Provider) appNavigatorProvider, updatableNavigationStackSizeProvider));
    }

    /**
     * Injects the three shared event buses, the lazy view-model factory and the per-subcomponent
     * navigation controller.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      HomeActivity_MembersInjector.injectPlayRequestEventBus(instance, providePlayRequestEventBusProvider.get());
      HomeActivity_MembersInjector.injectNavigationEventBus(instance, provideAppEventBusProvider.get());
      // The first get() here builds the controller. A later injection through the same
      // subcomponent would reuse it.
      HomeActivity_MembersInjector.injectHomeNavigationController(instance, homeNavigationControllerProvider.get());
      HomeActivity_MembersInjector.injectRepositoryErrorEventBus(instance, provideRepositoryErrorEventBusProvider.get());
      return instance;
    }

    private HomeActivitySubcomponentImpl(HomeActivity arg0) {
      initialize(arg0);
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }
  }

  public final class HomeActivitySubcomponentFactory implements HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory {
    private HomeActivitySubcomponentFactory() {
    }

    @Override
    public HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent create(HomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Playlists fragment subcomponent. It sets only the injector and the lazy view-model factory.
   */
  public final class PlaylistsFragmentSubcomponentImpl implements FeatureSubcomponent {
    private PlaylistListFragment injectPlaylistsFragment(PlaylistListFragment instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      return instance;
    }

    private PlaylistsFragmentSubcomponentImpl(PlaylistListFragment arg0) {
    }

    @Override
    public void inject(PlaylistListFragment arg0) {
      injectPlaylistsFragment(arg0);
    }
  }

  public final class PlaylistsFragmentSubcomponentFactory implements FeatureSubcomponent.FeatureSubcomponentFactory {
    private PlaylistsFragmentSubcomponentFactory() {
    }

    @Override
    public FeatureSubcomponent create(PlaylistListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PlaylistsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Feed fragment subcomponent. Besides the injector and the factory, it sets an SDK logger field.
   */
  public final class FeedFragmentSubcomponentImpl implements ActivitySubcomponent {
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      // A fresh PlayerEventPublisher per fragment injection, separate from any logger inside the
      // HomeFeedViewModel.
      instance.logger = sdkEventLogger();
      return instance;
    }

    private FeedFragmentSubcomponentImpl(FeedFragment arg0) {
    }

    @Override
    public void inject(FeedFragment arg0) {
      injectFeedFragment(arg0);
    }
  }

  public final class FeedFragmentSubcomponentFactory implements ActivitySubcomponent.ActivitySubcomponentFactory {
    private FeedFragmentSubcomponentFactory() {
    }

    @Override
    public ActivitySubcomponent create(FeedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeedFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Mini player fragment subcomponent. It sets only the injector and the lazy view-model factory.
   */
  public final class MiniPlayerFragmentSubcomponentImpl implements MiniPlayerSubcomponent {
    private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      return instance;
    }

    private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment arg0) {
    }

    @Override
    public void inject(MiniPlayerFragment arg0) {
      injectMiniPlayerFragment(arg0);
    }
  }

  public final class MiniPlayerFragmentSubcomponentFactory implements MiniPlayerSubcomponent.MiniPlayerSubcomponentFactory {
    private MiniPlayerFragmentSubcomponentFactory() {
    }

    @Override
    public MiniPlayerSubcomponent create(MiniPlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MiniPlayerFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Full player fragment subcomponent. Its fragment gets the injector and the lazy view-model
   * factory.
   */
  public final class FullPlayerFragmentSubcomponentImpl implements ScreenSubcomponent {
    private FullPlayerFragment injectFullPlayerFragment(FullPlayerFragment instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      apiNonFatalExceptionLogger();
      return instance;
    }

    private FullPlayerFragmentSubcomponentImpl(FullPlayerFragment arg0) {
    }

    @Override
    public void inject(FullPlayerFragment arg0) {
      injectFullPlayerFragment(arg0);
    }
  }

  public final class FullPlayerFragmentSubcomponentFactory implements ScreenSubcomponent.ScreenSubcomponentFactory {
    private FullPlayerFragmentSubcomponentFactory() {
    }

    @Override
    public ScreenSubcomponent create(FullPlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FullPlayerFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Player fragment subcomponent. It has the same field setup as the full player one.
   */
  public final class PlayerFragmentSubcomponentImpl implements PlayerSubcomponent {
    private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      apiNonFatalExceptionLogger();
      return instance;
    }

    private PlayerFragmentSubcomponentImpl(PlayerFragment arg0) {
    }

    @Override
    public void inject(PlayerFragment arg0) {
      injectPlayerFragment(arg0);
    }
  }

  public final class PlayerFragmentSubcomponentFactory implements PlayerSubcomponent.PlayerSubcomponentFactory {
    private PlayerFragmentSubcomponentFactory() {
    }

    @Override
    public PlayerSubcomponent create(PlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PlayerFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * MusicService subcomponent. Its private helpers build the notification and listening objects
   * per injection.
   */
  public final class MusicServiceSubcomponentImpl implements MusicServiceSubcomponent {
    /**
     * Fills eleven fields. The session connection, ExoPlayer, PlaybackController and notification
     * controller are the component-wide objects, and everything else is built for this injection.
     */
    private MusicService injectMusicService(MusicService instance) {
      instance.mediaSessionConnection = mediaSessionConnectionProvider.get();
      instance.exoPlayer = provideExoPlayerProvider.get();
      // musicPlaybackPreparer() builds its own MediaBrowserRepository, so the preparer's source and
      // instance.burstSource on the next line are different objects.
      instance.musicPlaybackPreparer = musicPlaybackPreparer();
      instance.burstSource = burstSource();
      instance.notificationBuilder = notificationBuilder();
      // NotificationBuilder on the line above builds its own NotificationChannelHelper, so the builder
      // and this field hold different helper objects.
      instance.notificationManager = notificationManager();
      instance.addListenedBurst = addListenedBurst();
      // Separately built from the PlaybackTracker.TrackerFactory provider that PlaybackController uses
      // (782).
      instance.listenedMediaObserverFactory = listenedMediaObserverFactory();
      instance.burstPlayer = burstExoPlayerProvider.get();
      // A flow separate from the one inside listenedMediaObserverFactory, though both watch the
      // same ExoPlayer.
      instance.playerEventFlow = playerEventFlow();
      instance.playbackNotificationController = playbackNotificationControllerProvider.get();
      return instance;
    }

    private MusicServiceSubcomponentImpl(MusicService arg0) {
    }

    /**
     * Records listened bursts through a new store over the scoped listened-burst queries.
     */
    private RecordListenedBurstUseCase addListenedBurst() {
      return new RecordListenedBurstUseCase(provideCoroutineDispatchersProvider.get(), sqlListenedBurstStore());
    }

    /**
     * Pairs a new MediaBrowserRepository with the shared PlaybackQueueController and a new
     * metadata mapper.
     */
    private MediaSessionPreparer musicPlaybackPreparer() {
      return new MediaSessionPreparer(burstSource(), mediaPlayerProvider.get(), new MetadataToMediaItemMapper());
    }

    /**
     * Builds its own NotificationChannelHelper through notificationManager() and takes the shared
     * image downloader.
     */
    private NotificationBuilder notificationBuilder() {
      return new NotificationBuilder(applicationContext, notificationManager(), imageDownloaderProvider.get());
    }

    private NotificationChannelHelper notificationManager() {
      return new NotificationChannelHelper(applicationContext);
    }

    @Override
    public void inject(MusicService arg0) {
      injectMusicService(arg0);
    }
  }

  public final class MusicServiceSubcomponentFactory implements MusicServiceSubcomponent.MusicServiceSubcomponentFactory {
    private MusicServiceSubcomponentFactory() {
    }

    @Override
    public MusicServiceSubcomponent create(MusicService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MusicServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * MusicDownloadService subcomponent. The DownloadManager and tracker it injects are the
   * component-wide instances, so the service and the player's downloader use the same two objects.
   */
  public final class MusicDownloadServiceSubcomponentImpl implements MusicDownloadSubcomponent {
    private MusicDownloadService injectMusicDownloadService(MusicDownloadService instance) {
      instance.downloadManager = provideDownloadManagerProvider.get();
      instance.downloadTracker = downloadTrackerProvider.get();
      // The NotificationChannelHelper is new. This subcomponent has its own notificationManager()
      // helper with the same body as the MusicService one.
      instance.notificationManager = notificationManager();
      return instance;
    }

    private MusicDownloadServiceSubcomponentImpl(MusicDownloadService arg0) {
    }

    private NotificationChannelHelper notificationManager() {
      return new NotificationChannelHelper(applicationContext);
    }

    @Override
    public void inject(MusicDownloadService arg0) {
      injectMusicDownloadService(arg0);
    }
  }

  /**
   * Like the other subcomponent factories, it is created fresh per dispatch and holds no state.
   */
  public final class MusicDownloadServiceSubcomponentFactory implements MusicDownloadSubcomponent.MusicDownloadSubcomponentFactory {
    private MusicDownloadServiceSubcomponentFactory() {
    }

    @Override
    public MusicDownloadSubcomponent create(MusicDownloadService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MusicDownloadServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * Root factory. Its constructor is private, so it is reached only through
   * DaggerAppComponent.factory().
   */
  public static final class Factory implements AppComponent.Factory {
    private Factory() {
    }

    @Override
    public AppComponent create(Context context) {
      // A null Context stops here with NullPointerException, before any provider is built.
      Preconditions.checkNotNull(context);
      // Every call builds a separate component, so two calls give two sets of scoped objects, such
      // as two ExoPlayers and two sets of event buses.
      return new DaggerAppComponent(context);
    }
  }
}
