/*
 * Holds eleven providers, passed in through the constructor or create. injectMembers reads each
 * provider once and hands the value to a matching public static inject method, which assigns one
 * field of NorviniaDependencies. Fields are written in a fixed order, from injector through
 * playbackNotificationController, and the static methods let other callers set single fields.
 */
package com.norvinia.norvinia_player;

import com.norvinia.media.session_connection.MediaSessionConnection;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.burst.bin.GetExperienceUseCase;
import app.burst.bin.LoadUserProfileUseCase;
import app.util.ColorValueConsumer;
import app.floating.player.FentaDexController;
import app.feature.PlaybackController;
import app.model.AppDispatchers;
import app.player.state.PlaybackState;

/**
 * Fills the eleven injectable fields of an NorviniaDependencies that already exists. It never
 * constructs one, and each value comes from its provider at the moment injectMembers runs.
 */
public final class NorviniaDependencies_MembersInjector implements MembersInjector<NorviniaDependencies> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<MediaSessionConnection> mediaSessionConnectionProvider;

  private final Provider<GetExperienceUseCase> getExperienceProvider;

  private final Provider<MediaItemsPreparer> mediaItemsPreparerProvider;

  /**
   * Typed PlaybackController although named for burstPlayer; its value is written to the
   * burstPlayer field.
   */
  private final Provider<PlaybackController> burstPlayerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Typed ColorValueConsumer; its value lands in the playerConfigurationSetter field via
   * injectColorValueConsumer.
   */
  private final Provider<ColorValueConsumer> playerConfigurationSetterProvider;

  private final Provider<FentaDexController> fentaDexManagerProvider;

  private final Provider<ConfigurationToExperienceMapper> configurationToExperienceMapperProvider;

  /**
   * Typed LoadUserProfileUseCase; its value is stored in the refreshInterestSettings field.
   */
  private final Provider<LoadUserProfileUseCase> refreshInterestSettingsProvider;

  /**
   * Typed PlaybackState; its value is stored in the playbackNotificationController field.
   */
  private final Provider<PlaybackState> playbackNotificationControllerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public NorviniaDependencies_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<MediaSessionConnection> mediaSessionConnectionProvider,
      Provider<GetExperienceUseCase> getExperienceProvider,
      Provider<MediaItemsPreparer> mediaItemsPreparerProvider,
      Provider<PlaybackController> burstPlayerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ColorValueConsumer> playerConfigurationSetterProvider,
      Provider<FentaDexController> fentaDexManagerProvider,
      Provider<ConfigurationToExperienceMapper> configurationToExperienceMapperProvider,
      Provider<LoadUserProfileUseCase> refreshInterestSettingsProvider,
      Provider<PlaybackState> playbackNotificationControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.mediaSessionConnectionProvider = mediaSessionConnectionProvider;
    this.getExperienceProvider = getExperienceProvider;
    this.mediaItemsPreparerProvider = mediaItemsPreparerProvider;
    this.burstPlayerProvider = burstPlayerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.playerConfigurationSetterProvider = playerConfigurationSetterProvider;
    this.fentaDexManagerProvider = fentaDexManagerProvider;
    this.configurationToExperienceMapperProvider = configurationToExperienceMapperProvider;
    this.refreshInterestSettingsProvider = refreshInterestSettingsProvider;
    this.playbackNotificationControllerProvider = playbackNotificationControllerProvider;
  }

  /**
   * Forwards the eleven providers unchanged to the constructor. Every parameter has a distinct
   * Provider type, so passing them in the wrong order fails to compile rather than filling the
   * wrong field.
   */
  public static MembersInjector<NorviniaDependencies> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<MediaSessionConnection> mediaSessionConnectionProvider,
      Provider<GetExperienceUseCase> getExperienceProvider,
      Provider<MediaItemsPreparer> mediaItemsPreparerProvider,
      Provider<PlaybackController> burstPlayerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ColorValueConsumer> playerConfigurationSetterProvider,
      Provider<FentaDexController> fentaDexManagerProvider,
      Provider<ConfigurationToExperienceMapper> configurationToExperienceMapperProvider,
      Provider<LoadUserProfileUseCase> refreshInterestSettingsProvider,
      Provider<PlaybackState> playbackNotificationControllerProvider) {
    return new NorviniaDependencies_MembersInjector(injectorProvider, mediaSessionConnectionProvider, getExperienceProvider, mediaItemsPreparerProvider, burstPlayerProvider, appDispatchersProvider, playerConfigurationSetterProvider, fentaDexManagerProvider, configurationToExperienceMapperProvider, refreshInterestSettingsProvider, playbackNotificationControllerProvider);
  }

  /**
   * Calls get on each provider exactly once per invocation, top to bottom. If one throws, the
   * fields after it keep whatever they held before, which leaves a partly injected instance. A
   * second call overwrites every field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(NorviniaDependencies instance) {
    // The injector field is written first, so it is set even if a later provider fails.
    injectInjector(instance, injectorProvider.get());
    injectMediaSessionConnection(instance, mediaSessionConnectionProvider.get());
    injectGetExperience(instance, getExperienceProvider.get());
    injectMediaItemsPreparer(instance, mediaItemsPreparerProvider.get());
    injectBurstPlayer(instance, burstPlayerProvider.get());
    injectAppDispatchers(instance, appDispatchersProvider.get());
    // The method name follows the type ColorValueConsumer, while the field it writes is
    // playerConfigurationSetter.
    injectColorValueConsumer(instance, playerConfigurationSetterProvider.get());
    injectFentaDexManager(instance, fentaDexManagerProvider.get());
    injectConfigurationToExperienceMapper(instance, configurationToExperienceMapperProvider.get());
    injectRefreshInterestSettings(instance, refreshInterestSettingsProvider.get());
    // This is the last write; once it returns, all eleven fields have been assigned.
    injectPlaybackNotificationController(instance, playbackNotificationControllerProvider.get());
  }

  /**
   * The annotation string must name the exact field this method writes. Renaming the field in
   * NorviniaDependencies requires changing this string with it.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.injector")
  public static void injectInjector(NorviniaDependencies instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }

  /**
   * Like the other static inject methods here, it assigns the argument as given with no null
   * check, so passing null leaves the field null.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.mediaSessionConnection")
  public static void injectMediaSessionConnection(NorviniaDependencies instance,
      MediaSessionConnection mediaSessionConnection) {
    instance.mediaSessionConnection = mediaSessionConnection;
  }

  /**
   * Being public and static, it lets a caller set getExperience alone without running the other
   * ten providers.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.getExperience")
  public static void injectGetExperience(NorviniaDependencies instance,
      GetExperienceUseCase getExperience) {
    instance.getExperience = getExperience;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.mediaItemsPreparer")
  public static void injectMediaItemsPreparer(NorviniaDependencies instance,
      MediaItemsPreparer mediaItemsPreparer) {
    instance.mediaItemsPreparer = mediaItemsPreparer;
  }

  /**
   * The annotation string, not the method name, identifies the target field burstPlayer, which
   * holds a PlaybackController.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.burstPlayer")
  public static void injectBurstPlayer(NorviniaDependencies instance,
      PlaybackController burstPlayer) {
    instance.burstPlayer = burstPlayer;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.appDispatchers")
  public static void injectAppDispatchers(NorviniaDependencies instance,
      AppDispatchers appDispatchers) {
    instance.appDispatchers = appDispatchers;
  }

  /**
   * The signature names playerConfigurationSetter even though the method is called
   * injectColorValueConsumer; keep the string in step with the field name.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.playerConfigurationSetter")
  public static void injectColorValueConsumer(NorviniaDependencies instance,
      ColorValueConsumer playerConfigurationSetter) {
    instance.playerConfigurationSetter = playerConfigurationSetter;
  }

  /**
   * Assigns the FentaDexController directly, with no Lazy wrapper, so the provider was already
   * called before this runs.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.fentaDexManager")
  public static void injectFentaDexManager(NorviniaDependencies instance,
      FentaDexController fentaDexManager) {
    instance.fentaDexManager = fentaDexManager;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.configurationToExperienceMapper")
  public static void injectConfigurationToExperienceMapper(NorviniaDependencies instance,
      ConfigurationToExperienceMapper configurationToExperienceMapper) {
    instance.configurationToExperienceMapper = configurationToExperienceMapper;
  }

  /**
   * Writes a LoadUserProfileUseCase into the field refreshInterestSettings; the name and the type
   * differ, but the assignment is direct.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.refreshInterestSettings")
  public static void injectRefreshInterestSettings(NorviniaDependencies instance,
      LoadUserProfileUseCase refreshInterestSettings) {
    instance.refreshInterestSettings = refreshInterestSettings;
  }

  /**
   * Stores a PlaybackState in playbackNotificationController; callers outside injectMembers can
   * use this to replace just that field.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.playbackNotificationController")
  public static void injectPlaybackNotificationController(NorviniaDependencies instance,
      PlaybackState playbackNotificationController) {
    instance.playbackNotificationController = playbackNotificationController;
  }
}
