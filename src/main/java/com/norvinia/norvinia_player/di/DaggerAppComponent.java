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
import app.sdk.common.di.AppEventBusFactory;
import app.sdk.common.di.AssistedSavedStateViewModelFactory;
import app.sdk.common.di.DispatchersModule_ProvideCoroutineDispatchersFactory;
import app.sdk.common.di.InjectingSavedStateViewModelFactory;
import app.sdk.common.di.InjectingSavedStateViewModelFactory_Factory;
import app.sdk.common.di.PlayRequestEventBusFactory;
import app.sdk.common.di.RepositoryErrorEventBusFactory;
import app.sdk.common.di.prefs.AppPreferencesFactory;
import app.sdk.common.media.mapper.BurstToMediaItem;
import app.sdk.common.media.mapper.BurstToMediaItem_Factory;
import app.sdk.common.preferences.IntroSharedPreferences;
import app.sdk.common.preferences.IntroSharedPreferences_Factory;
import app.sdk.common.preferences.UserPreferencesImpl;
import app.sdk.common.preferences.UserPreferencesImpl_Factory;
import app.feature.ColorParser;
import app.sdk.common.util.ColorParser_Factory;
import app.sdk.common.util.DeviceInfo;
import app.sdk.common.util.DeviceInfo_Factory;
import app.feature.DeviceTypeProvider;
import app.sdk.common.util.DeviceTypeProvider_Factory;
import app.sdk.common.util.EnvironmentChecker;
import app.sdk.common.util.EnvironmentChecker_Factory;
import app.sdk.common.util.EventBus;
import app.sdk.common.util.ImageDownloader;
import app.sdk.common.util.ImageDownloader_Factory;
import app.sdk.common.util.MainViewModel;
import app.sdk.common.util.MainViewModel_Factory;
import app.sdk.common.util.NotificationHelper;
import app.feature.ResourceProvider;
import app.sdk.common.util.ResourceProvider_Factory;
import app.sdk.common.util.TopActivity;
import app.sdk.common.util.TopActivity_Factory;
import app.sdk.common.util.UiModeRequestSource;
import app.sdk.common.util.UiModeRequestSource_Factory;
import app.sdk.common.util.UpdatablePlayerConfiguration;
import app.sdk.common.util.UpdatablePlayerConfiguration_Factory;
import app.feature.UrlOpener;
import app.sdk.common.util.UrlOpener_Factory;
import app.sdk.common.util.context.LoggingContext;
import app.sdk.common.util.context.LoggingContext_Factory;
import app.sdk.common.util.locale.LocaleProvider;
import app.sdk.common.util.logging.SdkEventLogger;
import app.sdk.common.util.logging.SdkEventLogger_Factory;
import app.sdk.common.util.navigation.AppNavigator;
import app.sdk.common.util.navigation.AppNavigator_Factory;
import app.sdk.common.util.visibility.ActivityBasedAppVisibility;
import app.sdk.common.util.visibility.ActivityBasedAppVisibility_Factory;
import app.sdk.data.api.ApAiRouterApi;
import app.sdk.data.api.BurstApi;
import app.sdk.data.api.BurstSapi;
import app.sdk.data.api.BurstV2Api;
import app.sdk.data.api.DownloadOnlyInterceptor;
import app.sdk.data.api.DownloadOnlyInterceptor_Factory;
import app.sdk.data.network.ApAiRouterApiFactory;
import app.di.module.BaseOkHttpClientFactory;
import app.sdk.data.network.BurstApiFactory;
import app.sdk.data.network.BurstSapiFactory;
import app.sdk.data.network.BurstV2ApiFactory;
import app.sdk.data.network.DownloadOnlyOkHttpClientFactory;
import app.sdk.data.network.EventOkHttpClientFactory;
import app.sdk.data.network.RetrofitOkHttpClientFactory;
import app.sdk.data.network.SerializerFactory;
import app.di.core.RetrofitRunner;
import app.sdk.data.repository.RetrofitRunner_Factory;
import app.sdk.data.repository.experience.ExperienceRetrofitRepository;
import app.sdk.data.repository.experience.ExperienceRetrofitRepository_Factory;
import app.sdk.data.repository.experience.mapper.ExperienceRequestMapper;
import app.sdk.data.repository.experience.mapper.ExperienceRequestMapper_Factory;
import app.sdk.data.repository.experience.mapper.PlayerSettingsMapper;
import app.sdk.data.repository.experience.mapper.PlayerSettingsMapper_Factory;
import app.sdk.data.repository.experience.mapper.UserExperienceResponseToExperience;
import app.sdk.data.repository.experience.mapper.UserExperienceResponseToExperience_Factory;
import app.sdk.data.repository.location.LocationCachedRepository;
import app.repository.PlaylistRepository;
import app.sdk.data.repository.playlist.PlaylistRetrofitRepository_Factory;
import app.sdk.data.repository.playlist.VoiceSearchEndpoint;
import app.sdk.data.repository.playlist.VoiceSearchEndpoint_Factory;
import app.sdk.data.repository.playlist.mapper.AdvertisementResponseMapper_Factory;
import app.sdk.data.repository.playlist.mapper.BurstMetadataMapper_Factory;
import app.sdk.data.repository.playlist.mapper.BurstResponseToBurst;
import app.sdk.data.repository.playlist.mapper.BurstResponseToBurst_Factory;
import app.sdk.data.repository.playlist.mapper.PlaylistResponseMapper_Factory;
import app.sdk.data.repository.playlist.mapper.StreamUrlCreator;
import app.sdk.data.repository.playlist.mapper.StreamUrlCreator_Factory;
import app.sdk.data.repository.playlist.mapper.TopStoryResponseToPlaylist;
import app.sdk.data.repository.playlist.mapper.TopStoryResponseToPlaylist_Factory;
import app.sdk.data.repository.section.SectionCache;
import app.sdk.data.repository.section.SectionCache_Factory;
import app.sdk.data.repository.section.SectionRetrofitRepository;
import app.sdk.data.repository.section.SectionRetrofitRepository_Factory;
import app.lists.wrap.ImageResponseToSectionImage;
import app.sdk.data.repository.section.mapper.ImageResponseToSectionImage_Factory;
import app.lists.wrap.ItemResponseToSectionItem;
import app.sdk.data.repository.section.mapper.ItemResponseToSectionItem_Factory;
import app.lists.wrap.SectionResponseToSection;
import app.sdk.data.repository.section.mapper.SectionResponseToSection_Factory;
import app.sdk.data.repository.section.mapper.SectionsResponseToSections;
import app.sdk.data.repository.section.mapper.SectionsResponseToSections_Factory;
import app.sdk.data.repository.settings.AppSettingsCachedRepository;
import app.sdk.data.repository.settings.AppSettingsCachedRepository_Factory;
import app.sdk.data.repository.settings.PreferenceImageCache;
import app.sdk.data.repository.settings.PreferenceImageCache_Factory;
import app.sdk.data.repository.settings.mapper.AppSettingsResponseMapper_Factory;
import app.sdk.data.repository.share.BurstShareUrlCache;
import app.sdk.data.repository.share.BurstShareUrlCache_Factory;
import app.sdk.data.repository.share.BurstUrlRetrofitRepository;
import app.sdk.data.repository.share.BurstUrlRetrofitRepository_Factory;
import app.sdk.data.repository.share.mapper.ShareUrlResponseMapper_Factory;
import app.sdk.data.repository.user.UserRepository;
import app.sdk.data.repository.user.UserRetrofitRepository_Factory;
import app.sdk.data.repository.user.mapper.CategoryImageMapper_Factory;
import app.sdk.data.repository.user.mapper.CategoryImageRequestMapper_Factory;
import app.sdk.data.repository.user.mapper.EventPayloadMapper_Factory;
import app.sdk.data.repository.user.mapper.InterestCategoryToPreferenceRequestResponse;
import app.sdk.data.repository.user.mapper.InterestCategoryToPreferenceRequestResponse_Factory;
import app.sdk.data.repository.user.mapper.InterestSettingsToUserPreferenceRequestResponse;
import app.sdk.data.repository.user.mapper.InterestSettingsToUserPreferenceRequestResponse_Factory;
import app.sdk.data.repository.user.mapper.KeywordResponseMapper_Factory;
import app.sdk.data.repository.user.mapper.PlayerEventToEventRequest;
import app.sdk.data.repository.user.mapper.PlayerEventToEventRequest_Factory;
import app.sdk.data.repository.user.mapper.PostUserPreferenceResponseToInterestSettings;
import app.sdk.data.repository.user.mapper.PostUserPreferenceResponseToInterestSettings_Factory;
import app.sdk.data.repository.user.mapper.PreferenceRequestResponseToInterestCategory;
import app.sdk.data.repository.user.mapper.PreferenceRequestResponseToInterestCategory_Factory;
import app.sdk.data.repository.user.mapper.UserPreferenceRequestResponseToInterestSettings;
import app.sdk.data.repository.user.mapper.UserPreferenceRequestResponseToInterestSettings_Factory;
import app.sdk.data.repository.user.mapper.UserResponseToUser_Factory;
import app.sdk.database.BurstDatabase;
import app.sdk.database.SqlFavoriteBurstStore;
import app.sdk.database.SqlFavoriteBurstStore_Factory;
import app.sdk.database.SqlListenedBurstStore;
import app.sdk.database.SqlListenedBurstStore_Factory;
import app.sdk.database.SqlPlayHistoryStore;
import app.sdk.database.SqlPlayHistoryStore_Factory;
import app.sdk.database.adapter.DateColumnAdapter_Factory;
import app.sdk.database.adapter.ListColumnAdapter_Factory;
import app.player.factory.module.DatabaseFactory;
import app.player.factory.module.FavoriteBurstQueriesFactory;
import app.player.factory.module.ListenedBurstQueriesFactory;
import app.sdk.database.di.PlayHistoryQueriesFactory;
import app.sdk.database.di.PlaylistRequestQueriesFactory;
import app.sdk.database.di.SqlDriverFactory;
import app.model.AppConfiguration;
import app.model.AppDispatchers;
import app.sdk.domain.model.AppEvent;
import app.model.PlayRequest;
import app.model.RepositoryError;
import app.sdk.domain.usecase.AddFavoriteBurst;
import app.sdk.domain.usecase.AddFavoriteBurst_Factory;
import app.sdk.domain.usecase.AddKeyword;
import app.sdk.domain.usecase.AddKeyword_Factory;
import app.sdk.domain.usecase.AddListenedBurst;
import app.sdk.domain.usecase.AddPlayHistoryItem;
import app.sdk.domain.usecase.AddPlayHistoryItem_Factory;
import app.sdk.domain.usecase.DeleteFavoriteBurst;
import app.sdk.domain.usecase.DeleteFavoriteBurst_Factory;
import app.sdk.domain.usecase.DeleteKeyword;
import app.sdk.domain.usecase.DeleteKeyword_Factory;
import app.sdk.domain.usecase.GetAdvertisementUrl;
import app.sdk.domain.usecase.GetAdvertisementUrl_Factory;
import app.sdk.domain.usecase.GetExperience;
import app.sdk.domain.usecase.GetLocation;
import app.sdk.domain.usecase.GetPlaylist;
import app.sdk.domain.usecase.GetSection;
import app.sdk.domain.usecase.GetSection_Factory;
import app.sdk.domain.usecase.GetSections;
import app.sdk.domain.usecase.GetShareTexts;
import app.sdk.domain.usecase.GetShareTexts_Factory;
import app.sdk.domain.usecase.GetShareUrl;
import app.sdk.domain.usecase.GetShareUrl_Factory;
import app.sdk.domain.usecase.GetUser;
import app.sdk.domain.usecase.GetUserForPlaylist;
import app.sdk.domain.usecase.GetUser_Factory;
import app.sdk.domain.usecase.NotifyPlayedUri;
import app.sdk.domain.usecase.ObservePlaylist;
import app.sdk.domain.usecase.ObservePlaylist_Factory;
import app.sdk.domain.usecase.ObserveSections;
import app.sdk.domain.usecase.ObserveSections_Factory;
import app.sdk.domain.usecase.ObserveSelectedKeywords;
import app.sdk.domain.usecase.ObserveSelectedKeywords_Factory;
import app.sdk.domain.usecase.PostAdvertisementEvent;
import app.sdk.domain.usecase.PostAdvertisementEvent_Factory;
import app.sdk.domain.usecase.PostPlayerEvent;
import app.sdk.domain.usecase.PostPlayerEvent_Factory;
import app.sdk.domain.usecase.PostSdkError;
import app.sdk.domain.usecase.PostSdkError_Factory;
import app.sdk.domain.usecase.RefreshInterestSettings;
import app.sdk.domain.usecase.RegisterUser;
import app.sdk.domain.usecase.RegisterUser_Factory;
import app.sdk.domain.usecase.ToggleKeyword;
import app.sdk.domain.usecase.ToggleKeyword_Factory;
import app.sdk.domain.util.AppSessionId;
import app.sdk.domain.util.AppSessionId_Factory;
import app.sdk.domain.util.CurrentTimeProvider;
import app.sdk.domain.util.CurrentTimeProvider_Factory;
import app.sdk.domain.util.DownloadOnlyConfig_Factory;
import app.util.HttpClient;
import app.sdk.domain.util.HttpClient_Factory;
import app.sdk.domain.util.IdGenerator;
import app.sdk.domain.util.IdGenerator_Factory;
import app.sdk.domain.util.PlatformInfo;
import app.sdk.domain.util.PlatformInfo_Factory;
import app.di.FeedFragment;
import app.sdk.feed.FeedFragmentSubcomponent;
import app.sdk.feed.FeedViewModel;
import app.sdk.feed.FeedViewModel_AssistedFactory;
import app.sdk.feed.FeedViewModel_Factory;
import app.sdk.feed.ScrollEventLogger;
import app.sdk.feed.ScrollEventLogger_Factory;
import app.sdk.floating.FentaDexManager;
import app.sdk.floating.FentaDexManager_Factory;
import app.floating.player.FentaDexViewModel;
import app.sdk.floating.FentaDexViewModel_Factory;
import app.sdk.floating.vibration.VibratorHelper;
import app.sdk.floating.vibration.VibratorHelper_Factory;
import app.sdk.home.section.mapper.ButtonItemMapper_Factory;
import app.sdk.home.section.mapper.HorizontalItemMapper_Factory;
import app.sdk.home.section.mapper.ListItemMapper_Factory;
import app.sdk.home.section.mapper.RoundedItemMapper_Factory;
import app.sdk.home.section.mapper.SectionToHorizontalCarouselItems;
import app.sdk.home.section.mapper.SectionToHorizontalCarouselItems_Factory;
import app.sdk.home.section.mapper.SectionToListSection;
import app.sdk.home.section.mapper.SectionToListSection_Factory;
import app.sdk.home.section.mapper.SectionToRoundedCarouselItems;
import app.sdk.home.section.mapper.SectionToRoundedCarouselItems_Factory;
import app.sdk.home.section.mapper.SectionToSectionItems;
import app.sdk.home.section.mapper.SectionToSectionItems_Factory;
import app.sdk.home.section.mapper.TitleItemMapper_Factory;
import app.sdk.playback.AdState;
import app.sdk.playback.AdState_Factory;
import app.sdk.playback.AdUriResolver;
import app.sdk.playback.AdUriResolver_Factory;
import app.sdk.playback.AdvertisementManager;
import app.sdk.playback.AdvertisementManager_Factory;
import app.playback.AnalyticsCollectorFactory;
import app.sdk.playback.BurstExoPlayer;
import app.sdk.playback.BurstExoPlayer_Factory;
import app.sdk.playback.BurstMediaPlayer;
import app.sdk.playback.BurstMediaPlayer_Factory;
import app.sdk.playback.BurstSource;
import app.sdk.playback.ComponentNameFactory;
import app.sdk.playback.ExoPlayerModuleFactory;
import app.sdk.playback.ListenedMediaObserver;
import app.sdk.playback.ListenedMediaObserver_Factory_Factory;
import app.sdk.playback.MusicDownloadServiceSubcomponent;
import app.sdk.playback.MusicPlaybackPreparer;
import app.playback.MusicServiceSubcomponent;
import app.playback.NotificationBuilder;
import app.sdk.playback.control.ExoPlayerMessageSetter;
import app.sdk.playback.control.ExoPlayerMessageSetter_Factory;
import app.sdk.playback.control.PlaybackNotificationController;
import app.sdk.playback.control.PlaybackNotificationController_Factory;
import app.player.media.BurstCacheCleaner;
import app.sdk.playback.download.BurstCacheCleaner_Factory;
import app.sdk.playback.download.BurstDownloader;
import app.sdk.playback.download.BurstDownloader_Factory;
import app.sdk.playback.download.DownloadCacheFactory;
import app.player.media.DownloadManagerFactory;
import app.player.media.DownloadTracker;
import app.sdk.playback.download.DownloadTracker_Factory;
import app.sdk.playback.download.MediaSourceFactoryFactory;
import app.sdk.playback.download.PlayerDatabaseProviderFactory;
import app.player.wiring.PlayerEventFlow;
import app.sdk.playback.events.PlayerEventFlow_Factory;
import app.sdk.playback.mapper.MediaIdMapper;
import app.sdk.playback.mapper.MediaItemToExoPlayerMediaItemMapper;
import app.sdk.playback.mapper.MediaItemToExoPlayerMediaItemMapper_Factory;
import app.sdk.playback.mapper.MediaItemToMediaMetadataCompat;
import app.sdk.playback.mapper.MediaItemToMediaMetadataCompat_Factory;
import app.sdk.playback.mapper.SectionToMediaItem;
import app.sdk.playback.mapper.TopMenuCategoryToMediaItem;
import app.player.ui.FullPlayerFragment;
import app.sdk.player.FullPlayerFragmentSubcomponent;
import app.sdk.player.MiniPlayerFragmentSubcomponent;
import app.sdk.player.PlayerContainerViewModel;
import app.sdk.player.PlayerContainerViewModel_Factory;
import app.player.ui.PlayerFragment;
import app.sdk.player.PlayerFragmentSubcomponent;
import app.player.ui.PlayerViewModel;
import app.sdk.player.PlayerViewModel_Factory;
import app.sdk.player.share.menu.ShareTextsToShareMenuItem;
import app.sdk.player.share.menu.ShareTextsToShareMenuItem_Factory;
import app.sdk.playlists.PlaylistsFragment;
import app.sdk.playlists.PlaylistsFragmentSubcomponent;
import app.di.viewmodel.PlaylistsViewModel;
import app.sdk.playlists.PlaylistsViewModel_AssistedFactory;
import app.sdk.playlists.PlaylistsViewModel_Factory;

import favorites.FavoriteBurstQueries;
import favorites.ListenedBurstQueries;
import favorites.PlayHistoryQueries;
import db.PlaylistRequestQueries;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Component implementation. It holds one Provider per binding and wires them in initialize and
   * initialize2. Scoped bindings (DoubleCheck, SingleCheck) are single per component instance; all
   * others give a new object on each get().
   */
  private Provider<ActivityBasedAppVisibility> activityBasedAppVisibilityProvider;

  private Provider<ActivityBasedPlayerTypeProvider> activityBasedPlayerTypeProvider;

  private Provider<AdState> adStateProvider;

  private Provider<AdUriResolver> adUriResolverProvider;

  private Provider<AddFavoriteBurst> addFavoriteBurstProvider;

  private Provider<AddKeyword> addKeywordProvider;

  private Provider<AddPlayHistoryItem> addPlayHistoryItemProvider;

  private Provider<AdvertisementManager> advertisementManagerProvider;

  private Provider<ApiNonFatalExceptionLogger> apiNonFatalExceptionLoggerProvider;

  private Provider<AppSessionId> appSessionIdProvider;

  private Provider<AppSettingsCachedRepository> appSettingsCachedRepositoryProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<BurstCacheCleaner> burstCacheCleanerProvider;

  private Provider<BurstDownloader> burstDownloaderProvider;

  private Provider<BurstExoPlayer> burstExoPlayerProvider;

  private Provider<BurstResponseToBurst> burstResponseToBurstProvider;

  private Provider<BurstShareUrlCache> burstShareUrlCacheProvider;

  private Provider<BurstToMediaItem> burstToMediaItemProvider;

  private Provider<BurstUrlRetrofitRepository> burstUrlRetrofitRepositoryProvider;

  private Provider<DeleteFavoriteBurst> deleteFavoriteBurstProvider;

  private Provider<DeleteKeyword> deleteKeywordProvider;

  private Provider<DownloadOnlyInterceptor> downloadOnlyInterceptorProvider;

  private Provider<DownloadTracker> downloadTrackerProvider;

  private Provider<EnvironmentChecker> environmentCheckerProvider;

  private Provider<ExoPlayerMessageSetter> exoPlayerMessageSetterProvider;

  private Provider<ExperienceRetrofitRepository> experienceRetrofitRepositoryProvider;

  private Provider<Object> factoryProvider;

  private Provider<Object> factoryProvider2;

  private Provider<ListenedMediaObserver.Factory> factoryProvider3;

  private Provider<FeedFragmentSubcomponent.Factory> feedFragmentSubcomponentFactoryProvider;

  private FeedViewModel_Factory feedViewModelProvider;

  private Provider<FentaDexManager> fentaDexManagerProvider;

  private Provider<FentaDexViewModel> fentaDexViewModelProvider;

  private Provider<FullPlayerFragmentSubcomponent.Factory> fullPlayerFragmentSubcomponentFactoryProvider;

  private Provider<GetAdvertisementUrl> getAdvertisementUrlProvider;

  private Provider<GetSection> getSectionProvider;

  private Provider<GetShareTexts> getShareTextsProvider;

  private Provider<GetShareUrl> getShareUrlProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<HttpClient> httpClientProvider;

  private Provider<ImageDownloader> imageDownloaderProvider;

  private Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactoryProvider;

  private Provider<InterestCategoryToPreferenceRequestResponse> interestCategoryToPreferenceRequestResponseProvider;

  private Provider<InterestSettingsToUserPreferenceRequestResponse> interestSettingsToUserPreferenceRequestResponseProvider;

  private Provider<IntroSharedPreferences> introSharedPreferencesProvider;

  private Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider;

  private Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MediaItemToExoPlayerMediaItemMapper> mediaItemToExoPlayerMediaItemMapperProvider;

  private Provider<MediaItemToMediaMetadataCompat> mediaItemToMediaMetadataCompatProvider;

  private Provider<BurstMediaPlayer> mediaPlayerProvider;

  private Provider<MediaSessionConnection> mediaSessionConnectionProvider;

  private Provider<MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

  private Provider<SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory> miniPlayerSubcomponentFactoryProvider;

  private Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  private Provider<MusicDownloadServiceSubcomponent.Factory> musicDownloadServiceSubcomponentFactoryProvider;

  private Provider<MusicServiceSubcomponent.Factory> musicServiceSubcomponentFactoryProvider;

  private Provider<ObservePlaylist> observePlaylistProvider;

  private Provider<ObserveSections> observeSectionsProvider;

  private Provider<ObserveSelectedKeywords> observeSelectedKeywordsProvider;

  private Provider<PlaybackNotificationController> playbackNotificationControllerProvider;

  private Provider<SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory> playerActivitySubcomponentFactoryProvider;

  private Provider<PlayerContainerViewModel> playerContainerViewModelProvider;

  private Provider<PlayerEventFlow> playerEventFlowProvider;

  private Provider<PlayerEventToEventRequest> playerEventToEventRequestProvider;

  private Provider<PlayerFragmentSubcomponent.Factory> playerFragmentSubcomponentFactoryProvider;

  private Provider<PlayerViewModel> playerViewModelProvider;

  private Provider<PlaylistRepository> playlistRetrofitRepositoryProvider;

  private Provider<PlaylistsFragmentSubcomponent.Factory> playlistsFragmentSubcomponentFactoryProvider;

  private PlaylistsViewModel_Factory playlistsViewModelProvider;

  private Provider<PostAdvertisementEvent> postAdvertisementEventProvider;

  private Provider<PostPlayerEvent> postPlayerEventProvider;

  private Provider<PostSdkError> postSdkErrorProvider;

  private Provider<PostUserPreferenceResponseToInterestSettings> postUserPreferenceResponseToInterestSettingsProvider;

  private Provider<PreferenceImageCache> preferenceImageCacheProvider;

  private Provider<PreferenceRequestResponseToInterestCategory> preferenceRequestResponseToInterestCategoryProvider;

  private Provider<AnalyticsCollector> provideAnalyticsCollectorProvider;

  private Provider<ApAiRouterApi> provideApAiRouterApiProvider;

  private Provider<EventBus<AppEvent>> provideAppEventBusProvider;

  private Provider<SharedPreferences> provideAppPreferencesProvider;

  private Provider<BurstApi> provideNorviniaApiProvider;

  private Provider<BurstSapi> provideNorviniaSapiProvider;

  private Provider<BurstV2Api> provideNorviniaV2ApiProvider;

  private Provider<OkHttpClient> provideBaseOkHttpClientProvider;

  private Provider<ComponentName> provideComponentNameProvider;

  private Provider<AppDispatchers> provideCoroutineDispatchersProvider;

  private Provider<BurstDatabase> provideDatabaseProvider;

  private Provider<Cache> provideDownloadCacheProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  private Provider<OkHttpClient> provideDownloadOnlyOkHttpClientProvider;

  private Provider<ExoDatabaseProvider> provideExoPlayerDatabaseProvider;

  private Provider<ExoPlayer> provideExoPlayerProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<MediaSourceFactory> provideMediaSourceFactoryProvider;

  private Provider<EventBus<PlayRequest>> providePlayRequestEventBusProvider;

  private Provider<EventBus<RepositoryError>> provideRepositoryErrorEventBusProvider;

  private Provider<OkHttpClient> provideRetrofitEeventOkHttpClientProvider;

  private Provider<OkHttpClient> provideRetrofitOkHttpClientProvider;

  private Provider<SqlDriver> provideSqlDriverProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<FavoriteBurstQueries> providesFavoriteBurstQueriesProvider;

  private Provider<ListenedBurstQueries> providesListenedBurstQueriesProvider;

  private Provider<PlayHistoryQueries> providesPlayHistoryQueriesProvider;

  private Provider<PlaylistRequestQueries> providesPlaylistRequestQueriesProvider;

  private Provider<RegisterUser> registerUserProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<RetrofitRunner> retrofitRunnerProvider;

  private Provider<ScrollEventLogger> scrollEventLoggerProvider;

  private Provider<SdkEventLogger> sdkEventLoggerProvider;

  private Provider<SectionCache> sectionCacheProvider;

  private Provider<SectionResponseToSection> sectionResponseToSectionProvider;

  private Provider<SectionRetrofitRepository> sectionRetrofitRepositoryProvider;

  private Provider<SectionToHorizontalCarouselItems> sectionToHorizontalCarouselItemsProvider;

  private Provider<SectionToListSection> sectionToListSectionProvider;

  private Provider<SectionToRoundedCarouselItems> sectionToRoundedCarouselItemsProvider;

  private Provider<SectionToSectionItems> sectionToSectionItemsProvider;

  private Provider<SectionsResponseToSections> sectionsResponseToSectionsProvider;

  private Provider<ShareTextsToShareMenuItem> shareTextsToShareMenuItemProvider;

  private Provider<SqlFavoriteBurstStore> sqlFavoriteBurstStoreProvider;

  private Provider<SqlListenedBurstStore> sqlListenedBurstStoreProvider;

  private Provider<SqlPlayHistoryStore> sqlPlayHistoryStoreProvider;

  private Provider<StreamUrlCreator> streamUrlCreatorProvider;

  private Provider<ToggleKeyword> toggleKeywordProvider;

  private Provider<TopActivity> topActivityProvider;

  private Provider<TopStoryResponseToPlaylist> topStoryResponseToPlaylistProvider;

  private Provider<UiModeRequestSource> uiModeRequestSourceProvider;

  private Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider;

  private Provider<UpdatablePlayerConfiguration> updatablePlayerConfigurationProvider;

  private Provider<UrlOpener> urlOpenerProvider;

  private Provider<UserExperienceResponseToExperience> userExperienceResponseToExperienceProvider;

  private Provider<UserPreferenceRequestResponseToInterestSettings> userPreferenceRequestResponseToInterestSettingsProvider;

  private Provider<UserPreferencesImpl> userPreferencesImplProvider;

  private Provider<UserRepository> userRetrofitRepositoryProvider;

  private Provider<VibratorHelper> vibratorProvider;

  private Provider<VoiceSearchEndpoint> voiceSearchEndpointProvider;

  private final Context applicationContext;

  /**
   * Suppresses the warnings from the raw Provider casts used to pass bindings whose declared types
   * differ from the parameter types.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Context applicationContextParam) {
    // Each get() returns a new subcomponent factory. These factories are inner classes, so they
    // read this component's providers and share its scoped instances.
    this.musicDownloadServiceSubcomponentFactoryProvider = new Provider<MusicDownloadServiceSubcomponent.Factory>() {
      @Override
      public MusicDownloadServiceSubcomponent.Factory get() {
        return new MusicDownloadServiceSubcomponentFactory();
      }
    };
    this.musicServiceSubcomponentFactoryProvider = new Provider<MusicServiceSubcomponent.Factory>() {
      @Override
      public MusicServiceSubcomponent.Factory get() {
        return new MusicServiceSubcomponentFactory();
      }
    };
    this.playerFragmentSubcomponentFactoryProvider = new Provider<PlayerFragmentSubcomponent.Factory>() {
      @Override
      public PlayerFragmentSubcomponent.Factory get() {
        return new PlayerFragmentSubcomponentFactory();
      }
    };
    this.fullPlayerFragmentSubcomponentFactoryProvider = new Provider<FullPlayerFragmentSubcomponent.Factory>() {
      @Override
      public FullPlayerFragmentSubcomponent.Factory get() {
        return new FullPlayerFragmentSubcomponentFactory();
      }
    };
    this.miniPlayerFragmentSubcomponentFactoryProvider = new Provider<MiniPlayerFragmentSubcomponent.Factory>() {
      @Override
      public MiniPlayerFragmentSubcomponent.Factory get() {
        return new MiniPlayerFragmentSubcomponentFactory();
      }
    };
    this.feedFragmentSubcomponentFactoryProvider = new Provider<FeedFragmentSubcomponent.Factory>() {
      @Override
      public FeedFragmentSubcomponent.Factory get() {
        return new FeedFragmentSubcomponentFactory();
      }
    };
    this.playlistsFragmentSubcomponentFactoryProvider = new Provider<PlaylistsFragmentSubcomponent.Factory>() {
      @Override
      public PlaylistsFragmentSubcomponent.Factory get() {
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
    // Wraps the context so every factory can take it as a Provider; get() always returns this same
    // object.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    this.provideComponentNameProvider = new ComponentNameFactory(applicationContextProvider);
    // DoubleCheck keeps one MediaSessionConnection per component, with locked first creation.
    // NorviniaDependencies, BurstSource, BurstMediaPlayer and MusicService all receive this same
    // instance.
    this.mediaSessionConnectionProvider = DoubleCheck.provider(MediaSessionConnection_Factory.create(applicationContextProvider, provideComponentNameProvider));
    // SingleCheck caches the first value without locking. Concurrent first calls may each build a
    // dispatchers object; later calls return whichever was stored. Code must not rely on one
    // unique instance across a racing first access. The API bindings wrapped in SingleCheck below
    // behave the same way.
    this.provideCoroutineDispatchersProvider = SingleCheck.provider(DispatchersModule_ProvideCoroutineDispatchersFactory.InstanceHolder.INSTANCE);
    // The interceptor list is not cached here, so each client factory that reads it runs the
    // module method again. The raw Provider cast drops the generic type; a mismatch would only
    // appear as a ClassCastException at get().
    this.provideInterceptorsProvider = InterceptorsModule_ProvideInterceptorsFactory.create((Provider) DeviceInfo_Factory.InstanceHolder.INSTANCE);
    // AppConfiguration is not cached. Each consumer's get() runs the module method again with the
    // same context, so consumers must not rely on sharing one instance.
    this.providesAppConfigurationProvider = AppConfigurationModule_ProvidesAppConfigurationFactory.create(applicationContextProvider, AppConfigurationModule_ProvideAppBuildConfigFactory.create());
    // Client for the main REST APIs, not cached here. The three API bindings that use it are
    // SingleCheck, so each builds on it once. VoiceSearchEndpoint (787) is unscoped and asks again
    // each time one is made.
    this.provideRetrofitOkHttpClientProvider = new RetrofitOkHttpClientFactory(provideInterceptorsProvider, providesAppConfigurationProvider);
    this.provideNorviniaApiProvider = SingleCheck.provider(new BurstApiFactory(provideRetrofitOkHttpClientProvider, SerializerFactory.InstanceHolder.INSTANCE));
    this.retrofitRunnerProvider = SingleCheck.provider(RetrofitRunner_Factory.InstanceHolder.INSTANCE);
    this.provideAppPreferencesProvider = new AppPreferencesFactory(applicationContextProvider);
    this.resourceProvider = SingleCheck.provider(new ResourceProvider_Factory(applicationContextProvider));
    this.userPreferencesImplProvider = SingleCheck.provider(new UserPreferencesImpl_Factory(SerializerFactory.InstanceHolder.INSTANCE, provideAppPreferencesProvider, resourceProvider));
    this.provideNorviniaV2ApiProvider = SingleCheck.provider(new BurstV2ApiFactory(provideRetrofitOkHttpClientProvider, SerializerFactory.InstanceHolder.INSTANCE));
    // A separate client for the router API, built from the same interceptors and configuration as
    // the main one.
    this.provideRetrofitEeventOkHttpClientProvider = new EventOkHttpClientFactory(provideInterceptorsProvider, providesAppConfigurationProvider);
    this.provideApAiRouterApiProvider = SingleCheck.provider(new ApAiRouterApiFactory(provideRetrofitEeventOkHttpClientProvider, SerializerFactory.InstanceHolder.INSTANCE));
    // Base client with interceptors only and no configuration. Only HttpClient reads it.
    this.provideBaseOkHttpClientProvider = new BaseOkHttpClientFactory(provideInterceptorsProvider);
    this.httpClientProvider = new HttpClient_Factory(provideCoroutineDispatchersProvider, provideBaseOkHttpClientProvider);
    this.preferenceRequestResponseToInterestCategoryProvider = new PreferenceRequestResponseToInterestCategory_Factory(CategoryImageMapper_Factory.InstanceHolder.INSTANCE);
    this.userPreferenceRequestResponseToInterestSettingsProvider = new UserPreferenceRequestResponseToInterestSettings_Factory(preferenceRequestResponseToInterestCategoryProvider);
    this.playerEventToEventRequestProvider = new PlayerEventToEventRequest_Factory(SerializerFactory.InstanceHolder.INSTANCE, EventPayloadMapper_Factory.InstanceHolder.INSTANCE);
    this.interestCategoryToPreferenceRequestResponseProvider = new InterestCategoryToPreferenceRequestResponse_Factory(CategoryImageRequestMapper_Factory.InstanceHolder.INSTANCE);
    this.interestSettingsToUserPreferenceRequestResponseProvider = new InterestSettingsToUserPreferenceRequestResponse_Factory(interestCategoryToPreferenceRequestResponseProvider);
    this.postUserPreferenceResponseToInterestSettingsProvider = new PostUserPreferenceResponseToInterestSettings_Factory(userPreferenceRequestResponseToInterestSettingsProvider);
    // One UserRetrofitRepository per component. The many use cases that take it are built fresh
    // each time but all share this object.
    this.userRetrofitRepositoryProvider = DoubleCheck.provider(new UserRetrofitRepository_Factory(providesAppConfigurationProvider, provideNorviniaV2ApiProvider, provideNorviniaApiProvider, provideApAiRouterApiProvider, retrofitRunnerProvider, httpClientProvider, UserResponseToUser_Factory.InstanceHolder.INSTANCE, KeywordResponseMapper_Factory.InstanceHolder.INSTANCE, userPreferenceRequestResponseToInterestSettingsProvider, playerEventToEventRequestProvider, interestSettingsToUserPreferenceRequestResponseProvider, postUserPreferenceResponseToInterestSettingsProvider, AdvertisementResponseMapper_Factory.InstanceHolder.INSTANCE));
    this.environmentCheckerProvider = SingleCheck.provider(new EnvironmentChecker_Factory(applicationContextProvider));
    this.uiModeRequestSourceProvider = SingleCheck.provider(new UiModeRequestSource_Factory(applicationContextProvider, environmentCheckerProvider));
    // Shared so that the player type provider, the app visibility source and the floating player
    // manager all read the same TopActivity.
    this.topActivityProvider = DoubleCheck.provider(new TopActivity_Factory(applicationContextProvider));
    // The three event buses are DoubleCheck so that publishers and subscribers hold the same bus.
    // An unscoped bus would give each consumer its own instance, and posts from view models would
    // never reach the activities that subscribe.
    this.provideAppEventBusProvider = DoubleCheck.provider(AppEventBusFactory.InstanceHolder.INSTANCE);
    this.providePlayRequestEventBusProvider = DoubleCheck.provider(PlayRequestEventBusFactory.InstanceHolder.INSTANCE);
    this.provideRepositoryErrorEventBusProvider = DoubleCheck.provider(RepositoryErrorEventBusFactory.InstanceHolder.INSTANCE);
    this.provideNorviniaSapiProvider = SingleCheck.provider(new BurstSapiFactory(provideRetrofitOkHttpClientProvider, SerializerFactory.InstanceHolder.INSTANCE));
    this.itemResponseToSectionItemProvider = new ItemResponseToSectionItem_Factory(providesAppConfigurationProvider, ImageResponseToSectionImage_Factory.InstanceHolder.INSTANCE);
    this.sectionResponseToSectionProvider = new SectionResponseToSection_Factory(itemResponseToSectionItemProvider);
    this.sectionsResponseToSectionsProvider = new SectionsResponseToSections_Factory(sectionResponseToSectionProvider);
    // The section cache is scoped while the repository on the next line is not. Cached sections
    // therefore outlive each repository instance and are seen by all of them.
    this.sectionCacheProvider = DoubleCheck.provider(SectionCache_Factory.InstanceHolder.INSTANCE);
    this.sectionRetrofitRepositoryProvider = new SectionRetrofitRepository_Factory(provideNorviniaApiProvider, provideNorviniaSapiProvider, retrofitRunnerProvider, sectionsResponseToSectionsProvider, itemResponseToSectionItemProvider, (Provider) DeviceInfo_Factory.InstanceHolder.INSTANCE, sectionCacheProvider);
    // SqlDriver is unscoped, but only DatabaseFactory on the next line reads it, and that binding
    // is DoubleCheck. So one driver and one BurstDatabase exist per component, and the scoped
    // query objects below all sit on that one database.
    this.provideSqlDriverProvider = new SqlDriverFactory(applicationContextProvider);
    this.provideDatabaseProvider = DoubleCheck.provider(new DatabaseFactory(provideSqlDriverProvider, DateColumnAdapter_Factory.InstanceHolder.INSTANCE, ListColumnAdapter_Factory.InstanceHolder.INSTANCE));
    this.providesPlayHistoryQueriesProvider = DoubleCheck.provider(new PlayHistoryQueriesFactory(provideDatabaseProvider));
    this.providesPlaylistRequestQueriesProvider = DoubleCheck.provider(new PlaylistRequestQueriesFactory(provideDatabaseProvider));
    this.sqlPlayHistoryStoreProvider = new SqlPlayHistoryStore_Factory(provideCoroutineDispatchersProvider, providesPlayHistoryQueriesProvider, providesPlaylistRequestQueriesProvider);
    this.userExperienceResponseToExperienceProvider = new UserExperienceResponseToExperience_Factory((Provider) ColorParser_Factory.InstanceHolder.INSTANCE, PlayerSettingsMapper_Factory.InstanceHolder.INSTANCE);
    this.experienceRetrofitRepositoryProvider = new ExperienceRetrofitRepository_Factory(provideNorviniaApiProvider, retrofitRunnerProvider, providesAppConfigurationProvider, ExperienceRequestMapper_Factory.InstanceHolder.INSTANCE, userExperienceResponseToExperienceProvider);
    // PostSdkError is unscoped. Each get() makes a new one over a new
    // ExperienceRetrofitRepository, so the non-fatal exception logger on the next line gets its
    // own chain each time.
    this.postSdkErrorProvider = new PostSdkError_Factory(provideCoroutineDispatchersProvider, (Provider) experienceRetrofitRepositoryProvider);
    this.apiNonFatalExceptionLoggerProvider = ApiNonFatalExceptionLogger_Factory.create(postSdkErrorProvider);
    this.providesFavoriteBurstQueriesProvider = DoubleCheck.provider(new FavoriteBurstQueriesFactory(provideDatabaseProvider));
    this.sqlFavoriteBurstStoreProvider = new SqlFavoriteBurstStore_Factory(provideCoroutineDispatchersProvider, (Provider) apiNonFatalExceptionLoggerProvider, providesFavoriteBurstQueriesProvider);
    this.providesListenedBurstQueriesProvider = DoubleCheck.provider(new ListenedBurstQueriesFactory(provideDatabaseProvider));
    this.sqlListenedBurstStoreProvider = new SqlListenedBurstStore_Factory(provideCoroutineDispatchersProvider, providesListenedBurstQueriesProvider);
    this.observeSectionsProvider = new ObserveSections_Factory(provideCoroutineDispatchersProvider, (Provider) sectionRetrofitRepositoryProvider, (Provider) sqlPlayHistoryStoreProvider, (Provider) sqlFavoriteBurstStoreProvider, sqlListenedBurstStoreProvider);
    this.sectionToRoundedCarouselItemsProvider = new SectionToRoundedCarouselItems_Factory(RoundedItemMapper_Factory.InstanceHolder.INSTANCE);
    this.sectionToHorizontalCarouselItemsProvider = new SectionToHorizontalCarouselItems_Factory(HorizontalItemMapper_Factory.InstanceHolder.INSTANCE);
    this.sectionToListSectionProvider = new SectionToListSection_Factory(TitleItemMapper_Factory.InstanceHolder.INSTANCE, ListItemMapper_Factory.InstanceHolder.INSTANCE, ButtonItemMapper_Factory.InstanceHolder.INSTANCE, sectionToRoundedCarouselItemsProvider, sectionToHorizontalCarouselItemsProvider);
    // Placeholder for the floating player manager, which sits in a dependency cycle. The manager
    // needs the view-model factory (828). That factory's map holds FentaDexViewModel (806),
    // which needs the manager again. activityBasedPlayerTypeProvider on the next line reads it
    // too. The real binding is attached at the end of initialize2. A get() before then throws
    // IllegalStateException, so nothing in either initialize method may call get() on this
    // placeholder or on anything built from it.
    this.fentaDexManagerProvider = new DelegateFactory<>();
    this.activityBasedPlayerTypeProvider = ActivityBasedPlayerTypeProvider_Factory.create(topActivityProvider, fentaDexManagerProvider);
    // One AppSessionId per component. Every posted player event carries the id created here until
    // a new component is built.
    this.appSessionIdProvider = DoubleCheck.provider(new AppSessionId_Factory(IdGenerator_Factory.InstanceHolder.INSTANCE));
    this.activityBasedAppVisibilityProvider = new ActivityBasedAppVisibility_Factory(topActivityProvider);
    this.postPlayerEventProvider = new PostPlayerEvent_Factory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider, (Provider) userPreferencesImplProvider, providesAppConfigurationProvider, PlatformInfo_Factory.InstanceHolder.INSTANCE, (Provider) activityBasedPlayerTypeProvider, (Provider) DeviceTypeProvider_Factory.InstanceHolder.INSTANCE, appSessionIdProvider, (Provider) activityBasedAppVisibilityProvider, (Provider) uiModeRequestSourceProvider, (Provider) NorviniaPlayerSdkEventPayloadProvider_Factory.create(), CurrentTimeProvider_Factory.InstanceHolder.INSTANCE);
    this.sdkEventLoggerProvider = new SdkEventLogger_Factory((Provider) uiModeRequestSourceProvider, (Provider) LoggingContext_Factory.InstanceHolder.INSTANCE, postPlayerEventProvider);
    this.addPlayHistoryItemProvider = new AddPlayHistoryItem_Factory(provideCoroutineDispatchersProvider, (Provider) sqlPlayHistoryStoreProvider);
    this.urlOpenerProvider = new UrlOpener_Factory(applicationContextProvider);
    // The image cache is scoped while AppSettingsCachedRepository on the next line is not. Every
    // repository instance therefore reads and writes the same cache.
    this.preferenceImageCacheProvider = DoubleCheck.provider(PreferenceImageCache_Factory.InstanceHolder.INSTANCE);
    this.appSettingsCachedRepositoryProvider = new AppSettingsCachedRepository_Factory(retrofitRunnerProvider, provideNorviniaSapiProvider, AppSettingsResponseMapper_Factory.InstanceHolder.INSTANCE, preferenceImageCacheProvider, (Provider) userPreferencesImplProvider);
    this.getShareTextsProvider = new GetShareTexts_Factory(provideCoroutineDispatchersProvider, (Provider) appSettingsCachedRepositoryProvider);
    this.scrollEventLoggerProvider = new ScrollEventLogger_Factory(provideCoroutineDispatchersProvider, (Provider) sdkEventLoggerProvider);
    this.feedViewModelProvider = new FeedViewModel_Factory(provideCoroutineDispatchersProvider, provideAppEventBusProvider, providePlayRequestEventBusProvider, provideRepositoryErrorEventBusProvider, resourceProvider, observeSectionsProvider, sectionToListSectionProvider, (Provider) sdkEventLoggerProvider, addPlayHistoryItemProvider, urlOpenerProvider, getShareTextsProvider, scrollEventLoggerProvider, IdGenerator_Factory.InstanceHolder.INSTANCE);
    // InstanceFactory returns this single assisted factory on every get(). It is held as
    // Provider<Object> and cast into the map at 765.
    this.factoryProvider = InstanceFactory.<Object>create(new FeedViewModel_AssistedFactory(feedViewModelProvider));
    this.updatableNavigationStackSizeProvider = DoubleCheck.provider(UpdatableNavigationStackSizeProvider_Factory.create());
    this.getSectionProvider = new GetSection_Factory(provideCoroutineDispatchersProvider, observeSectionsProvider);
    this.sectionToSectionItemsProvider = new SectionToSectionItems_Factory(TitleItemMapper_Factory.InstanceHolder.INSTANCE, ListItemMapper_Factory.InstanceHolder.INSTANCE, RoundedItemMapper_Factory.InstanceHolder.INSTANCE, ButtonItemMapper_Factory.InstanceHolder.INSTANCE, HorizontalItemMapper_Factory.InstanceHolder.INSTANCE);
    this.playlistsViewModelProvider = new PlaylistsViewModel_Factory(provideCoroutineDispatchersProvider, updatableNavigationStackSizeProvider, providePlayRequestEventBusProvider, provideAppEventBusProvider, provideRepositoryErrorEventBusProvider, resourceProvider, getSectionProvider, sectionToSectionItemsProvider, urlOpenerProvider, (Provider) sdkEventLoggerProvider, getShareTextsProvider, addPlayHistoryItemProvider, IdGenerator_Factory.InstanceHolder.INSTANCE);
    this.factoryProvider2 = InstanceFactory.<Object>create(new PlaylistsViewModel_AssistedFactory(playlistsViewModelProvider));
    // Map of the two view models built through assisted factories, keyed by view-model class. The
    // 2 is a sizing hint equal to the entry count. MapFactory.get() calls each entry's provider to
    // fill a new map. Here both return the same assisted factory every time.
    this.mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider = MapFactory.<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>builder(2).put(FeedViewModel.class, (Provider) factoryProvider).put(PlaylistsViewModel.class, (Provider) factoryProvider2).build();
    this.miniPlayerViewModelProvider = MiniPlayerViewModel_Factory.create(provideCoroutineDispatchersProvider);
    // One AnalyticsCollector per component. The ExoPlayer (780), the listened-media observer
    // factories and the event flows all report into the same collector.
    this.provideAnalyticsCollectorProvider = DoubleCheck.provider(AnalyticsCollectorFactory.InstanceHolder.INSTANCE);
    // The player database provider and the download cache are scoped. The media source factory
    // (779), the download manager (798) and the cache cleaner (800) therefore all work on one
    // shared cache.
    this.provideExoPlayerDatabaseProvider = DoubleCheck.provider(new PlayerDatabaseProviderFactory(applicationContextProvider));
    this.provideDownloadCacheProvider = DoubleCheck.provider(new DownloadCacheFactory(applicationContextProvider, provideExoPlayerDatabaseProvider));
    // Placeholder for BurstExoPlayer, which closes a second cycle. The ExoPlayer (780) needs the
    // media source factory (779). That needs the ad URI resolver (776), which needs
    // BurstExoPlayer. BurstExoPlayer's own binding (804) needs the media player (802), which needs
    // the ExoPlayer. The advertisement manager, the ad URI resolver and several view models
    // capture this placeholder before its delegate is set in initialize2.
    this.burstExoPlayerProvider = new DelegateFactory<>();
    this.postAdvertisementEventProvider = new PostAdvertisementEvent_Factory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider, postPlayerEventProvider);
    // Second placeholder in the same cycle, this one for the ExoPlayer itself.
    // exoPlayerMessageSetterProvider captures it on the next line, before the binding is attached
    // at 780.
    this.provideExoPlayerProvider = new DelegateFactory<>();
    this.exoPlayerMessageSetterProvider = new ExoPlayerMessageSetter_Factory(provideCoroutineDispatchersProvider, provideExoPlayerProvider);
    this.advertisementManagerProvider = new AdvertisementManager_Factory(provideCoroutineDispatchersProvider, (Provider) burstExoPlayerProvider, postAdvertisementEventProvider, exoPlayerMessageSetterProvider);
    this.getAdvertisementUrlProvider = new GetAdvertisementUrl_Factory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider, (Provider) advertisementManagerProvider);
    this.adUriResolverProvider = new AdUriResolver_Factory((Provider) burstExoPlayerProvider, getAdvertisementUrlProvider);
    // Client used only for media fetching: the media source factory (779) and the download manager
    // (798) take it. The REST clients above do not carry this interceptor.
    this.downloadOnlyInterceptorProvider = new DownloadOnlyInterceptor_Factory(DownloadOnlyConfig_Factory.InstanceHolder.INSTANCE);
    this.provideDownloadOnlyOkHttpClientProvider = new DownloadOnlyOkHttpClientFactory(downloadOnlyInterceptorProvider, providesAppConfigurationProvider);
    this.provideMediaSourceFactoryProvider = new MediaSourceFactoryFactory(applicationContextProvider, provideDownloadCacheProvider, adUriResolverProvider, provideDownloadOnlyOkHttpClientProvider);
    // This must come after the media source factory exists, because the ExoPlayer binding takes
    // it. Each placeholder accepts one setDelegate call; a second call throws
    // IllegalStateException. The DoubleCheck wrapper gives one shared ExoPlayer to every holder of
    // provideExoPlayerProvider, including the message setter, the event flow, the media player and
    // MusicService.
    DelegateFactory.setDelegate(provideExoPlayerProvider, DoubleCheck.provider(new ExoPlayerModuleFactory(applicationContextProvider, provideAnalyticsCollectorProvider, provideMediaSourceFactoryProvider)));
    this.playerEventFlowProvider = new PlayerEventFlow_Factory(provideExoPlayerProvider, provideCoroutineDispatchersProvider);
    // This provider feeds BurstExoPlayer (804). MusicService receives a separately built
    // ListenedMediaObserver.Factory from listenedMediaObserverFactory() instead.
    this.factoryProvider3 = new ListenedMediaObserver_Factory_Factory(provideCoroutineDispatchersProvider, playerEventFlowProvider, provideAnalyticsCollectorProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final Context applicationContextParam) {
    this.voiceSearchEndpointProvider = new VoiceSearchEndpoint_Factory(provideCoroutineDispatchersProvider, providesAppConfigurationProvider, SerializerFactory.InstanceHolder.INSTANCE, provideRetrofitOkHttpClientProvider);
    this.introSharedPreferencesProvider = new IntroSharedPreferences_Factory(provideAppPreferencesProvider);
    this.streamUrlCreatorProvider = new StreamUrlCreator_Factory((Provider) introSharedPreferencesProvider, (Provider) userPreferencesImplProvider);
    this.burstResponseToBurstProvider = new BurstResponseToBurst_Factory(BurstMetadataMapper_Factory.InstanceHolder.INSTANCE, (Provider) apiNonFatalExceptionLoggerProvider, (Provider) appSettingsCachedRepositoryProvider, streamUrlCreatorProvider, providesAppConfigurationProvider);
    this.topStoryResponseToPlaylistProvider = new TopStoryResponseToPlaylist_Factory(burstResponseToBurstProvider);
    // One playlist repository per component. ObservePlaylist, GetPlaylist and NotifyPlayedUri
    // share it even though they are built fresh.
    this.playlistRetrofitRepositoryProvider = DoubleCheck.provider(new PlaylistRetrofitRepository_Factory(provideNorviniaV2ApiProvider, voiceSearchEndpointProvider, retrofitRunnerProvider, topStoryResponseToPlaylistProvider, PlaylistResponseMapper_Factory.InstanceHolder.INSTANCE));
    this.observePlaylistProvider = new ObservePlaylist_Factory(provideCoroutineDispatchersProvider, playlistRetrofitRepositoryProvider, (Provider) sqlFavoriteBurstStoreProvider);
    this.burstToMediaItemProvider = new BurstToMediaItem_Factory(resourceProvider);
    this.mediaItemToMediaMetadataCompatProvider = new MediaItemToMediaMetadataCompat_Factory(applicationContextProvider, provideCoroutineDispatchersProvider, providesAppConfigurationProvider);
    this.mediaItemToExoPlayerMediaItemMapperProvider = new MediaItemToExoPlayerMediaItemMapper_Factory(mediaItemToMediaMetadataCompatProvider);
    // Shared image downloader. BurstExoPlayer and every NotificationBuilder made for MusicService
    // use the same instance.
    this.imageDownloaderProvider = DoubleCheck.provider(new ImageDownloader_Factory(applicationContextProvider, provideCoroutineDispatchersProvider, providesAppConfigurationProvider));
    // One DownloadManager per component. DownloadTracker (799) wraps this same manager, and
    // MusicDownloadService receives both.
    this.provideDownloadManagerProvider = DoubleCheck.provider(new DownloadManagerFactory(applicationContextProvider, provideExoPlayerDatabaseProvider, provideDownloadCacheProvider, provideDownloadOnlyOkHttpClientProvider));
    this.downloadTrackerProvider = DoubleCheck.provider(new DownloadTracker_Factory(provideDownloadManagerProvider));
    this.burstCacheCleanerProvider = new BurstCacheCleaner_Factory(provideDownloadCacheProvider);
    this.burstDownloaderProvider = new BurstDownloader_Factory(applicationContextProvider, (Provider) sdkEventLoggerProvider, downloadTrackerProvider, burstCacheCleanerProvider);
    // One BurstMediaPlayer per component. It is shared by BurstExoPlayer and by every
    // MusicPlaybackPreparer made for MusicService.
    this.mediaPlayerProvider = DoubleCheck.provider(new BurstMediaPlayer_Factory(provideExoPlayerProvider, burstDownloaderProvider, (Provider) sdkEventLoggerProvider, mediaSessionConnectionProvider));
    this.adStateProvider = new AdState_Factory(provideCoroutineDispatchersProvider, playerEventFlowProvider, exoPlayerMessageSetterProvider);
    // Closes the cycle opened at 770. DoubleCheck gives one BurstExoPlayer per component.
    // NorviniaDependencies and MusicService receive this same object, as do the view models
    // built from the placeholder.
    DelegateFactory.setDelegate(burstExoPlayerProvider, DoubleCheck.provider(new BurstExoPlayer_Factory(provideCoroutineDispatchersProvider, playerEventFlowProvider, factoryProvider3, observePlaylistProvider, burstToMediaItemProvider, mediaItemToExoPlayerMediaItemMapperProvider, imageDownloaderProvider, mediaPlayerProvider, adStateProvider)));
    this.vibratorProvider = new VibratorHelper_Factory(applicationContextProvider);
    this.fentaDexViewModelProvider = new FentaDexViewModel_Factory(provideCoroutineDispatchersProvider, (Provider) burstExoPlayerProvider, resourceProvider, vibratorProvider, (Provider) fentaDexManagerProvider, urlOpenerProvider, (Provider) sdkEventLoggerProvider);
    this.shareTextsToShareMenuItemProvider = new ShareTextsToShareMenuItem_Factory(resourceProvider);
    this.registerUserProvider = new RegisterUser_Factory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider, IdGenerator_Factory.InstanceHolder.INSTANCE, (Provider) userPreferencesImplProvider, (Provider) uiModeRequestSourceProvider, (Provider) sdkEventLoggerProvider);
    this.getUserProvider = new GetUser_Factory(provideCoroutineDispatchersProvider, (Provider) userPreferencesImplProvider, registerUserProvider);
    this.addKeywordProvider = new AddKeyword_Factory(provideCoroutineDispatchersProvider, getUserProvider, (Provider) userRetrofitRepositoryProvider);
    this.deleteKeywordProvider = new DeleteKeyword_Factory(provideCoroutineDispatchersProvider, getUserProvider, (Provider) userRetrofitRepositoryProvider);
    this.toggleKeywordProvider = new ToggleKeyword_Factory(provideCoroutineDispatchersProvider, addKeywordProvider, deleteKeywordProvider);
    this.addFavoriteBurstProvider = new AddFavoriteBurst_Factory(provideCoroutineDispatchersProvider, (Provider) sqlFavoriteBurstStoreProvider);
    this.deleteFavoriteBurstProvider = new DeleteFavoriteBurst_Factory(provideCoroutineDispatchersProvider, (Provider) sqlFavoriteBurstStoreProvider);
    this.observeSelectedKeywordsProvider = new ObserveSelectedKeywords_Factory(provideCoroutineDispatchersProvider, (Provider) userRetrofitRepositoryProvider);
    // The share URL cache is scoped while the repository above it is not, so cached URLs persist
    // across repository instances.
    this.burstShareUrlCacheProvider = DoubleCheck.provider(BurstShareUrlCache_Factory.InstanceHolder.INSTANCE);
    this.burstUrlRetrofitRepositoryProvider = new BurstUrlRetrofitRepository_Factory(provideNorviniaV2ApiProvider, retrofitRunnerProvider, burstShareUrlCacheProvider, ShareUrlResponseMapper_Factory.InstanceHolder.INSTANCE);
    this.getShareUrlProvider = new GetShareUrl_Factory(provideCoroutineDispatchersProvider, (Provider) burstUrlRetrofitRepositoryProvider);
    // One configuration object per component. NorviniaDependencies receives it as the
    // configuration setter (910) and PlayerViewModel receives it here, so values set through the
    // former are visible to every player view model.
    this.updatablePlayerConfigurationProvider = DoubleCheck.provider(UpdatablePlayerConfiguration_Factory.InstanceHolder.INSTANCE);
    this.playerViewModelProvider = new PlayerViewModel_Factory(provideCoroutineDispatchersProvider, providePlayRequestEventBusProvider, provideAppEventBusProvider, resourceProvider, burstExoPlayerProvider, getShareTextsProvider, shareTextsToShareMenuItemProvider, (Provider) sdkEventLoggerProvider, urlOpenerProvider, toggleKeywordProvider, (Provider) userPreferencesImplProvider, addFavoriteBurstProvider, deleteFavoriteBurstProvider, observeSelectedKeywordsProvider, getShareUrlProvider, updatablePlayerConfigurationProvider);
    this.playerContainerViewModelProvider = new PlayerContainerViewModel_Factory(provideCoroutineDispatchersProvider, burstExoPlayerProvider);
    // Unlike the map at 765, this hands out providers. Each view model is built only when its key
    // is asked for and, since these bindings are unscoped, anew on each request. The 5 is a sizing
    // hint matching the five entries.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(MainViewModel.class, (Provider) MainViewModel_Factory.InstanceHolder.INSTANCE)
        .put(MiniPlayerViewModel.class, (Provider) miniPlayerViewModelProvider)
        .put(FentaDexViewModel.class, (Provider) fentaDexViewModelProvider)
        .put(PlayerViewModel.class, (Provider) playerViewModelProvider)
        .put(PlayerContainerViewModel.class, (Provider) playerContainerViewModelProvider).build();
    // Unscoped: each get() makes a new InjectingSavedStateViewModelFactory over the same two maps.
    // Every activity or fragment that asks gets its own factory.
    this.injectingSavedStateViewModelFactoryProvider = new InjectingSavedStateViewModelFactory_Factory(mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider, mapOfClassOfAndProviderOfViewModelProvider);
    // Closes the cycle opened at 746 and must stay after 828, since the manager binding takes the
    // view-model factory built there. This is the last placeholder filled, so nothing may resolve
    // bindings from this component until this line has run.
    DelegateFactory.setDelegate(fentaDexManagerProvider, DoubleCheck.provider(new FentaDexManager_Factory(provideCoroutineDispatchersProvider, topActivityProvider, injectingSavedStateViewModelFactoryProvider)));
    // One notification controller per component, shared by NorviniaDependencies and
    // MusicService.
    this.playbackNotificationControllerProvider = DoubleCheck.provider(PlaybackNotificationController_Factory.InstanceHolder.INSTANCE);
  }

  private DaggerAppComponent(Context applicationContextParam) {
    // Stored before the provider graph is built because the direct-construction helpers below,
    // such as appConfiguration(), read this field and not applicationContextProvider.
    this.applicationContext = applicationContextParam;
    // initialize2 reads many fields set in initialize: dispatchers, configuration, the API
    // clients, the user repository and the three placeholders. The two calls must keep this order.
    initialize(applicationContextParam);
    initialize2(applicationContextParam);
  }

  /**
   * The private helpers from here on build their object with new on every call. Only the parts
   * taken through a scoped provider's get() are shared, so two calls give two distinct graphs.
   * Example: two sdkEventLogger() calls give two loggers and two PostPlayerEvent objects, but one
   * shared user repository.
   */
  private ActivityBasedAppVisibility activityBasedAppVisibilityProvider() {
    return new ActivityBasedAppVisibility(topActivityProvider.get());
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

  private ApiNonFatalExceptionLogger apiNonFatalExceptionLogger() {
    return new ApiNonFatalExceptionLogger(postSdkError());
  }

  /**
   * Calls the module method on every use with the stored context; nothing here caches the result.
   */
  private AppConfiguration appConfiguration() {
    return AppConfigurationModule_ProvidesAppConfigurationFactory.providesAppConfiguration(applicationContext, AppConfigurationModule_ProvideAppBuildConfigFactory.provideAppBuildConfig());
  }

  /**
   * Builds a whole new graph on each call: playlist, sections, user registration, logging and
   * mappers are all fresh. Only the scoped parts are shared: dispatchers, media session,
   * repositories and caches.
   */
  private BurstSource burstSource() {
    return new BurstSource(appConfiguration(), provideCoroutineDispatchersProvider.get(), getPlaylist(), burstToMediaItem(), mediaItemToMediaMetadataCompat(), sdkEventLogger(), mediaSessionConnectionProvider.get(), notifyPlayedUri(), topMenuCategoryToMediaItem(), new IdGenerator(), getSections(), registerUser(), sectionToMediaItem());
  }

  private BurstToMediaItem burstToMediaItem() {
    return new BurstToMediaItem(resourceProvider.get());
  }

  private ConfigurationToExperienceMapper configurationToExperienceMapper() {
    return new ConfigurationToExperienceMapper(new ColorParser());
  }

  /**
   * A new injector and a new map on every call, so each activity or fragment holds its own
   * DispatchingAndroidInjector. The string-keyed map is empty, so lookups go by class only. Asking
   * it to inject a class with no entry in the class map throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private ExperienceRetrofitRepository experienceRetrofitRepository() {
    return new ExperienceRetrofitRepository(provideNorviniaApiProvider.get(), retrofitRunnerProvider.get(), appConfiguration(), new ExperienceRequestMapper(), userExperienceResponseToExperience());
  }

  /**
   * Each factory, and each create() on it, yields an independent component. Scoped bindings are
   * single only within one component, not across components.
   */
  public static AppComponent.Factory factory() {
    return new DaggerAppComponent.Factory();
  }

  private GetExperience getExperience() {
    return new GetExperience(provideCoroutineDispatchersProvider.get(), experienceRetrofitRepository());
  }

  private GetLocation getLocation() {
    return new GetLocation(provideCoroutineDispatchersProvider.get(), locationCachedRepository(), new LocaleProvider());
  }

  private GetPlaylist getPlaylist() {
    return new GetPlaylist(provideCoroutineDispatchersProvider.get(), getUserForPlaylist(), getLocation(), uiModeRequestSourceProvider.get(), playlistRetrofitRepositoryProvider.get(), sqlListenedBurstStore(), sqlFavoriteBurstStore(), sdkEventLogger());
  }

  private GetSections getSections() {
    return new GetSections(provideCoroutineDispatchersProvider.get(), observeSections());
  }

  private GetUser getUser() {
    return new GetUser(provideCoroutineDispatchersProvider.get(), userPreferencesImplProvider.get(), registerUser());
  }

  private GetUserForPlaylist getUserForPlaylist() {
    return new GetUserForPlaylist(provideCoroutineDispatchersProvider.get(), getUser(), userPreferencesImplProvider.get(), uiModeRequestSourceProvider.get());
  }

  /**
   * Each MembersInjector call writes one member. getExperience(), mediaItemsPreparer(),
   * configurationToExperienceMapper() and refreshInterestSettings() are built fresh for this
   * instance. The burst player, media session, configuration setter, floating manager and
   * notification controller are the component-wide objects. burstExoPlayerProvider.get() here
   * builds the whole ExoPlayer cycle if nothing else has asked for it yet.
   */
  private NorviniaDependencies injectNorviniaDependencies(NorviniaDependencies instance) {
    NorviniaDependencies_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
    NorviniaDependencies_MembersInjector.injectMediaSessionConnection(instance, mediaSessionConnectionProvider.get());
    NorviniaDependencies_MembersInjector.injectGetExperience(instance, getExperience());
    NorviniaDependencies_MembersInjector.injectMediaItemsPreparer(instance, mediaItemsPreparer());
    NorviniaDependencies_MembersInjector.injectBurstPlayer(instance, burstExoPlayerProvider.get());
    NorviniaDependencies_MembersInjector.injectAppDispatchers(instance, provideCoroutineDispatchersProvider.get());
    NorviniaDependencies_MembersInjector.injectPlayerConfigurationSetter(instance, updatablePlayerConfigurationProvider.get());
    NorviniaDependencies_MembersInjector.injectFentaDexManager(instance, fentaDexManagerProvider.get());
    NorviniaDependencies_MembersInjector.injectConfigurationToExperienceMapper(instance, configurationToExperienceMapper());
    NorviniaDependencies_MembersInjector.injectRefreshInterestSettings(instance, refreshInterestSettings());
    NorviniaDependencies_MembersInjector.injectPlaybackNotificationController(instance, playbackNotificationControllerProvider.get());
    return instance;
  }

  private ItemResponseToSectionItem itemResponseToSectionItem() {
    return new ItemResponseToSectionItem(appConfiguration(), new ImageResponseToSectionImage());
  }

  private ListenedMediaObserver.Factory listenedMediaObserverFactory() {
    return new ListenedMediaObserver.Factory(provideCoroutineDispatchersProvider.get(), playerEventFlow(), provideAnalyticsCollectorProvider.get());
  }

  private LocationCachedRepository locationCachedRepository() {
    return new LocationCachedRepository(new LocationCache(), userPreferencesImplProvider.get());
  }

  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10)
        .put(MusicDownloadService.class, (Provider) musicDownloadServiceSubcomponentFactoryProvider)
        .put(MusicService.class, (Provider) musicServiceSubcomponentFactoryProvider)
        .put(PlayerFragment.class, (Provider) playerFragmentSubcomponentFactoryProvider)
        .put(FullPlayerFragment.class, (Provider) fullPlayerFragmentSubcomponentFactoryProvider)
        .put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
        .put(FeedFragment.class, (Provider) feedFragmentSubcomponentFactoryProvider)
        .put(PlaylistsFragment.class, (Provider) playlistsFragmentSubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider)
        .put(MiniPlayer.class, (Provider) miniPlayerSubcomponentFactoryProvider).build();
  }

  private MediaItemToMediaMetadataCompat mediaItemToMediaMetadataCompat() {
    return new MediaItemToMediaMetadataCompat(applicationContext, provideCoroutineDispatchersProvider.get(), appConfiguration());
  }

  /**
   * Gets its own GetPlaylist graph and its own IdGenerator, separate from those inside any
   * BurstSource.
   */
  private MediaItemsPreparer mediaItemsPreparer() {
    return new MediaItemsPreparer(getPlaylist(), new IdGenerator());
  }

  private NotifyPlayedUri notifyPlayedUri() {
    return new NotifyPlayedUri(provideCoroutineDispatchersProvider.get(), getUser(), userRetrofitRepositoryProvider.get(), playlistRetrofitRepositoryProvider.get());
  }

  private ObserveSections observeSections() {
    return new ObserveSections(provideCoroutineDispatchersProvider.get(), sectionRetrofitRepository(), sqlPlayHistoryStore(), sqlFavoriteBurstStore(), sqlListenedBurstStore());
  }

  /**
   * A new PlayerEventFlow per call over the shared ExoPlayer. MusicService ends up with one in its
   * playerEventFlow field and another inside its listened-media observer factory.
   */
  private PlayerEventFlow playerEventFlow() {
    return new PlayerEventFlow(provideExoPlayerProvider.get(), provideCoroutineDispatchersProvider.get());
  }

  private PostPlayerEvent postPlayerEvent() {
    return new PostPlayerEvent(provideCoroutineDispatchersProvider.get(), userRetrofitRepositoryProvider.get(), userPreferencesImplProvider.get(), appConfiguration(), new PlatformInfo(), activityBasedPlayerTypeProvider(), new DeviceTypeProvider(), appSessionIdProvider.get(), activityBasedAppVisibilityProvider(), uiModeRequestSourceProvider.get(), new NorviniaPlayerSdkEventPayloadProvider(), new CurrentTimeProvider());
  }

  private PostSdkError postSdkError() {
    return new PostSdkError(provideCoroutineDispatchersProvider.get(), experienceRetrofitRepository());
  }

  private RefreshInterestSettings refreshInterestSettings() {
    return new RefreshInterestSettings(provideCoroutineDispatchersProvider.get(), getUser(), userRetrofitRepositoryProvider.get());
  }

  private RegisterUser registerUser() {
    return new RegisterUser(provideCoroutineDispatchersProvider.get(), userRetrofitRepositoryProvider.get(), new IdGenerator(), userPreferencesImplProvider.get(), uiModeRequestSourceProvider.get(), sdkEventLogger());
  }

  private SdkEventLogger sdkEventLogger() {
    return new SdkEventLogger(uiModeRequestSourceProvider.get(), new LoggingContext(), postPlayerEvent());
  }

  private SectionResponseToSection sectionResponseToSection() {
    return new SectionResponseToSection(itemResponseToSectionItem());
  }

  private SectionRetrofitRepository sectionRetrofitRepository() {
    return new SectionRetrofitRepository(provideNorviniaApiProvider.get(), provideNorviniaSapiProvider.get(), retrofitRunnerProvider.get(), sectionsResponseToSections(), itemResponseToSectionItem(), new DeviceInfo(), sectionCacheProvider.get());
  }

  private SectionToMediaItem sectionToMediaItem() {
    return new SectionToMediaItem(applicationContext, provideCoroutineDispatchersProvider.get(), appConfiguration(), apiNonFatalExceptionLogger(), uiModeRequestSourceProvider.get(), environmentCheckerProvider.get());
  }

  private SectionsResponseToSections sectionsResponseToSections() {
    return new SectionsResponseToSections(sectionResponseToSection());
  }

  private SqlFavoriteBurstStore sqlFavoriteBurstStore() {
    return new SqlFavoriteBurstStore(provideCoroutineDispatchersProvider.get(), apiNonFatalExceptionLogger(), providesFavoriteBurstQueriesProvider.get());
  }

  private SqlListenedBurstStore sqlListenedBurstStore() {
    return new SqlListenedBurstStore(provideCoroutineDispatchersProvider.get(), providesListenedBurstQueriesProvider.get());
  }

  private SqlPlayHistoryStore sqlPlayHistoryStore() {
    return new SqlPlayHistoryStore(provideCoroutineDispatchersProvider.get(), providesPlayHistoryQueriesProvider.get(), providesPlaylistRequestQueriesProvider.get());
  }

  private TopMenuCategoryToMediaItem topMenuCategoryToMediaItem() {
    return new TopMenuCategoryToMediaItem(resourceProvider.get());
  }

  private UserExperienceResponseToExperience userExperienceResponseToExperience() {
    return new UserExperienceResponseToExperience(new ColorParser(), new PlayerSettingsMapper());
  }

  @Override
  public void inject(NorviniaDependencies arg0) {
    injectNorviniaDependencies(arg0);
  }

  /**
   * The MiniPlayer passed to the constructor is not kept. Injection uses only component-wide
   * bindings.
   */
  public final class MiniPlayerSubcomponentImpl implements SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent {
    private MiniPlayerSubcomponentImpl(MiniPlayer arg0) {
    }

    private MiniPlayer injectMiniPlayer(MiniPlayer instance) {
      MiniPlayer_MembersInjector.injectNavigationEventBus(instance, provideAppEventBusProvider.get());
      // DoubleCheck.lazy defers building the view-model factory until the first Lazy.get(), then
      // returns that same factory from this Lazy. The underlying binding is unscoped, so each
      // injected object gets its own factory.
      MiniPlayer_MembersInjector.injectFactory(instance, DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider));
      return instance;
    }

    @Override
    public void inject(MiniPlayer arg0) {
      injectMiniPlayer(arg0);
    }
  }

  public final class MiniPlayerSubcomponentFactory implements SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory {
    private MiniPlayerSubcomponentFactory() {
    }

    @Override
    public SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent create(MiniPlayer arg0) {
      // A null view throws NullPointerException here, before any subcomponent exists. The other
      // subcomponent factories below apply the same check.
      Preconditions.checkNotNull(arg0);
      return new MiniPlayerSubcomponentImpl(arg0);
    }
  }

  /**
   * Holds no per-activity bindings. Everything injected comes from the enclosing component.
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

  public final class HomeActivitySubcomponentImpl implements HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent {
    private Provider<AppNavigator> appNavigatorProvider;

    private Provider<HomeActivity> arg0Provider;

    private Provider<HomeNavigationController> homeNavigationControllerProvider;

    /**
     * Binds this HomeActivity so AppNavigator is built over the activity being injected.
     */
    private void initialize(final HomeActivity arg0) {
      this.arg0Provider = InstanceFactory.create(arg0);
      this.appNavigatorProvider = new AppNavigator_Factory(arg0Provider);
      // Scoped to this subcomponent, so there is one HomeNavigationController per HomeActivity
      // subcomponent. The stack-size provider it takes is the component-wide one, so all home
      // activities share that object.
      this.homeNavigationControllerProvider = DoubleCheck.provider(HomeNavigationController_Factory.create(appNavigatorProvider, updatableNavigationStackSizeProvider));
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      HomeActivity_MembersInjector.injectPlayRequestEventBus(instance, providePlayRequestEventBusProvider.get());
      HomeActivity_MembersInjector.injectNavigationEventBus(instance, provideAppEventBusProvider.get());
      HomeActivity_MembersInjector.injectHomeNavigationController(instance, homeNavigationControllerProvider.get());
      HomeActivity_MembersInjector.injectRepositoryErrorEventBus(instance, provideRepositoryErrorEventBusProvider.get());
      return instance;
    }

    /**
     * initialize must run before inject, because injectHomeActivity reads
     * homeNavigationControllerProvider.
     */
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

  public final class PlaylistsFragmentSubcomponentImpl implements PlaylistsFragmentSubcomponent {
    private PlaylistsFragment injectPlaylistsFragment(PlaylistsFragment instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      return instance;
    }

    private PlaylistsFragmentSubcomponentImpl(PlaylistsFragment arg0) {
    }

    @Override
    public void inject(PlaylistsFragment arg0) {
      injectPlaylistsFragment(arg0);
    }
  }

  public final class PlaylistsFragmentSubcomponentFactory implements PlaylistsFragmentSubcomponent.Factory {
    private PlaylistsFragmentSubcomponentFactory() {
    }

    @Override
    public PlaylistsFragmentSubcomponent create(PlaylistsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PlaylistsFragmentSubcomponentImpl(arg0);
    }
  }

  public final class FeedFragmentSubcomponentImpl implements FeedFragmentSubcomponent {
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      instance.injector = dispatchingAndroidInjectorOfObject();
      instance.factory = DoubleCheck.lazy(injectingSavedStateViewModelFactoryProvider);
      // A fresh SdkEventLogger per fragment injection, separate from any logger inside the
      // FeedViewModel.
      instance.sdkEventLogger = sdkEventLogger();
      return instance;
    }

    private FeedFragmentSubcomponentImpl(FeedFragment arg0) {
    }

    @Override
    public void inject(FeedFragment arg0) {
      injectFeedFragment(arg0);
    }
  }

  public final class FeedFragmentSubcomponentFactory implements FeedFragmentSubcomponent.Factory {
    private FeedFragmentSubcomponentFactory() {
    }

    @Override
    public FeedFragmentSubcomponent create(FeedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FeedFragmentSubcomponentImpl(arg0);
    }
  }

  public final class MiniPlayerFragmentSubcomponentImpl implements MiniPlayerFragmentSubcomponent {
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

  public final class MiniPlayerFragmentSubcomponentFactory implements MiniPlayerFragmentSubcomponent.Factory {
    private MiniPlayerFragmentSubcomponentFactory() {
    }

    @Override
    public MiniPlayerFragmentSubcomponent create(MiniPlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MiniPlayerFragmentSubcomponentImpl(arg0);
    }
  }

  public final class FullPlayerFragmentSubcomponentImpl implements FullPlayerFragmentSubcomponent {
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

  public final class FullPlayerFragmentSubcomponentFactory implements FullPlayerFragmentSubcomponent.Factory {
    private FullPlayerFragmentSubcomponentFactory() {
    }

    @Override
    public FullPlayerFragmentSubcomponent create(FullPlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FullPlayerFragmentSubcomponentImpl(arg0);
    }
  }

  public final class PlayerFragmentSubcomponentImpl implements PlayerFragmentSubcomponent {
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

  public final class PlayerFragmentSubcomponentFactory implements PlayerFragmentSubcomponent.Factory {
    private PlayerFragmentSubcomponentFactory() {
    }

    @Override
    public PlayerFragmentSubcomponent create(PlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PlayerFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Each MusicService injection creates its own preparer, source, notification helpers, observer
   * factory and event flow. The ExoPlayer, burst player, media session and notification controller
   * are the component-wide objects.
   */
  public final class MusicServiceSubcomponentImpl implements MusicServiceSubcomponent {
    private MusicService injectMusicService(MusicService instance) {
      instance.mediaSessionConnection = mediaSessionConnectionProvider.get();
      instance.exoPlayer = provideExoPlayerProvider.get();
      // musicPlaybackPreparer() builds its own BurstSource, so the preparer's source and
      // instance.burstSource on the next line are different objects.
      instance.musicPlaybackPreparer = musicPlaybackPreparer();
      instance.burstSource = burstSource();
      instance.notificationBuilder = notificationBuilder();
      // NotificationBuilder on the line above builds its own NotificationHelper, so the builder
      // and this field hold different helper objects.
      instance.notificationManager = notificationManager();
      instance.addListenedBurst = addListenedBurst();
      // Separately built from the ListenedMediaObserver.Factory provider that BurstExoPlayer uses
      // (782).
      instance.listenedMediaObserverFactory = listenedMediaObserverFactory();
      instance.burstPlayer = burstExoPlayerProvider.get();
      instance.playerEventFlow = playerEventFlow();
      instance.playbackNotificationController = playbackNotificationControllerProvider.get();
      return instance;
    }

    private MusicServiceSubcomponentImpl(MusicService arg0) {
    }

    private AddListenedBurst addListenedBurst() {
      return new AddListenedBurst(provideCoroutineDispatchersProvider.get(), sqlListenedBurstStore());
    }

    private MusicPlaybackPreparer musicPlaybackPreparer() {
      return new MusicPlaybackPreparer(burstSource(), mediaPlayerProvider.get(), new MediaIdMapper());
    }

    private NotificationBuilder notificationBuilder() {
      return new NotificationBuilder(applicationContext, notificationManager(), imageDownloaderProvider.get());
    }

    private NotificationHelper notificationManager() {
      return new NotificationHelper(applicationContext);
    }

    @Override
    public void inject(MusicService arg0) {
      injectMusicService(arg0);
    }
  }

  public final class MusicServiceSubcomponentFactory implements MusicServiceSubcomponent.Factory {
    private MusicServiceSubcomponentFactory() {
    }

    @Override
    public MusicServiceSubcomponent create(MusicService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MusicServiceSubcomponentImpl(arg0);
    }
  }

  public final class MusicDownloadServiceSubcomponentImpl implements MusicDownloadServiceSubcomponent {
    /**
     * The download manager and tracker are the component-wide objects, the same ones the playback
     * side uses for its shared cache. Only the notification helper is new per injection.
     */
    private MusicDownloadService injectMusicDownloadService(MusicDownloadService instance) {
      instance.downloadManager = provideDownloadManagerProvider.get();
      instance.downloadTracker = downloadTrackerProvider.get();
      instance.notificationManager = notificationManager();
      return instance;
    }

    private MusicDownloadServiceSubcomponentImpl(MusicDownloadService arg0) {
    }

    private NotificationHelper notificationManager() {
      return new NotificationHelper(applicationContext);
    }

    @Override
    public void inject(MusicDownloadService arg0) {
      injectMusicDownloadService(arg0);
    }
  }

  public final class MusicDownloadServiceSubcomponentFactory implements MusicDownloadServiceSubcomponent.Factory {
    private MusicDownloadServiceSubcomponentFactory() {
    }

    @Override
    public MusicDownloadServiceSubcomponent create(MusicDownloadService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MusicDownloadServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * Entry point for building the component.
   */
  public static final class Factory implements AppComponent.Factory {
    private Factory() {
    }

    @Override
    public AppComponent create(Context context) {
      // A null context fails here with NullPointerException, before any provider is built.
      // InstanceFactory.create at 693 would reject it as well.
      Preconditions.checkNotNull(context);
      return new DaggerAppComponent(context);
    }
  }
}
